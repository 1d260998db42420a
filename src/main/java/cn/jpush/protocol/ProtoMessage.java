/*
 * Holds a tag-numbered message with 26 optional fields, each marked present by one bit in
 * presenceBits. The tags are 1 to 16, 18 to 20, 23 and 31 to 36. The bits are packed without gaps,
 * so from field18 onward the bit index no longer equals tag minus one. The constructors leave
 * every field null and presenceBits 0; field values and bits are assigned directly on the
 * package-visible fields. c() adds up e.b(tag, field) for each present field and caches the total.
 * a(e) calls c() and then writes present fields in ascending tag order. DEFAULT_INSTANCE has every
 * field set to its type's default but no presence bit.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.e;
import com.google.protobuf.jpush.h;

import java.io.IOException;

public final class ProtoMessage extends h
{
    /**
     * Built in the static block at the end of the class. Every getter on it returns a non-null
     * default, but every hasX returns false because its presenceBits stays 0.
     */
    private static final ProtoMessage DEFAULT_INSTANCE;
    FieldType35 field35;
    FieldType36 field36;
    /**
     * -1 means not yet checked. Only isInitialized changes it, and only to 1, so isInitialized
     * always returns true.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means not yet computed. c() stores the total here once and never resets it. Fields and
     * presenceBits must not change after the first c() or a(e) call, or the cached value would no
     * longer match them.
     */
    private int memoizedSerializedSize;
    // one bit per field that is set on this message
    int presenceBits;
    /**
     * Fields 1 to 16 use bit n-1 for field n, that is 0x1 to 0x8000. The other ten fields take
     * 0x10000 to 0x2000000 in tag order.
     */
    FieldType1 field1;
    FieldType2 field2;
    FieldType3 field3;
    FieldType4 field4;
    FieldType5 field5;
    FieldType6 field6;
    FieldType7 field7;
    FieldType8 field8;
    FieldType9 field9;
    FieldType10 field10;
    FieldType11 field11;
    FieldType12 field12;
    FieldType13 field13;
    FieldType14 field14;
    FieldType15 field15;
    FieldType16 field16;
    FieldType18 field18;
    FieldType19 field19;
    FieldType20 field20;
    FieldType23 field23;
    FieldType31 field31;
    FieldType32 field32;
    FieldType33 field33;
    FieldType34 field34;

    /**
     * Called only by the static block to build DEFAULT_INSTANCE, and relies on the implicit
     * superclass constructor.
     */
    private ProtoMessage() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Passes (byte) 0 to the superclass constructor. The builder argument is not read, so the
     * message starts with null fields and presenceBits 0.
     */
    private ProtoMessage(MessageBuilder builder) {
        super((byte) 0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Package-visible route to the private constructor; the byte argument is ignored.
     */
    ProtoMessage(MessageBuilder builder, byte b) {
        this(builder);
    }

    /**
     * Returns the same object on every call, shared by all callers.
     */
    public static ProtoMessage getDefaultInstance() {
        return ProtoMessage.DEFAULT_INSTANCE;
    }

    /**
     * Takes a builder from MessageBuilder's factory call and merges the given message into it with
     * mergeFrom.
     */
    public static MessageBuilder toBuilder(ProtoMessage protoMessage) {
        return MessageBuilder.access$4600().mergeFrom(protoMessage);
    }

    /**
     * Uses the same factory call as toBuilder but merges nothing.
     */
    public static MessageBuilder newBuilder() {
        return MessageBuilder.access$4600();
    }

    /**
     * Fields 1 to 16 use bit tag-1, so tag 13 gives 1 << 12 = 0x1000.
     */
    public final boolean hasField13() {
        return (this.presenceBits & 0x1000) == 0x1000;
    }

    public final FieldType13 getField13() {
        return this.field13;
    }

    public final boolean hasField14() {
        return (this.presenceBits & 0x2000) == 0x2000;
    }

    public final FieldType14 getField14() {
        return this.field14;
    }

    public final boolean hasField15() {
        return (this.presenceBits & 0x4000) == 0x4000;
    }

    public final FieldType15 getField15() {
        return this.field15;
    }

    public final boolean hasField16() {
        return (this.presenceBits & 0x8000) == 0x8000;
    }

    public final FieldType16 getField16() {
        return this.field16;
    }

    /**
     * Tag 17 has no field, so field 18 takes the next free bit, 0x10000 (1 << 16), instead of 1 <<
     * 17.
     */
    public final boolean hasField18() {
        return (this.presenceBits & 0x10000) == 0x10000;
    }

    public final FieldType18 getField18() {
        return this.field18;
    }

    public final boolean hasField19() {
        return (this.presenceBits & 0x20000) == 0x20000;
    }

    public final FieldType19 getField19() {
        return this.field19;
    }

    public final boolean hasField20() {
        return (this.presenceBits & 0x40000) == 0x40000;
    }

    public final FieldType20 getField20() {
        return this.field20;
    }

    /**
     * Field 23 directly follows field 20 at 0x80000, bit 19, even though its tag is 23.
     */
    public final boolean hasField23() {
        return (this.presenceBits & 0x80000) == 0x80000;
    }

    public final FieldType23 getField23() {
        return this.field23;
    }

    /**
     * Field 31 uses bit 20 (0x100000). Each later tag up to 36 takes the next bit.
     */
    public final boolean hasField31() {
        return (this.presenceBits & 0x100000) == 0x100000;
    }

    public final FieldType31 getField31() {
        return this.field31;
    }

    public final boolean hasField32() {
        return (this.presenceBits & 0x200000) == 0x200000;
    }

    public final FieldType32 getField32() {
        return this.field32;
    }

    public final boolean hasField33() {
        return (this.presenceBits & 0x400000) == 0x400000;
    }

    public final FieldType33 getField33() {
        return this.field33;
    }

    public final boolean hasField34() {
        return (this.presenceBits & 0x800000) == 0x800000;
    }

    public final FieldType34 getField34() {
        return this.field34;
    }

    /**
     * Bit 24. Field 36 ends the range at bit 25, 0x2000000.
     */
    public final boolean hasField35() {
        return (this.presenceBits & 0x1000000) == 0x1000000;
    }

    public final FieldType35 getField35() {
        return this.field35;
    }

    /**
     * Writes each present field under its own tag in ascending order and skips absent fields even
     * when they are non-null. c() runs first so the cached total is filled before any output. With
     * presenceBits 0x80001, only field1 (tag 1) and field23 (tag 23) are written, in that order.
     */
    @Override
    public final void a(e codedOutputStream) throws IOException {
        this.c();
        if ((this.presenceBits & 0x1) == 0x1) {
            codedOutputStream.a(1, this.field1);
        }
        if ((this.presenceBits & 0x2) == 0x2) {
            codedOutputStream.a(2, this.field2);
        }
        if ((this.presenceBits & 0x4) == 0x4) {
            codedOutputStream.a(3, this.field3);
        }
        if ((this.presenceBits & 0x8) == 0x8) {
            codedOutputStream.a(4, this.field4);
        }
        if ((this.presenceBits & 0x10) == 0x10) {
            codedOutputStream.a(5, this.field5);
        }
        if ((this.presenceBits & 0x20) == 0x20) {
            codedOutputStream.a(6, this.field6);
        }
        if ((this.presenceBits & 0x40) == 0x40) {
            codedOutputStream.a(7, this.field7);
        }
        if ((this.presenceBits & 0x80) == 0x80) {
            codedOutputStream.a(8, this.field8);
        }
        if ((this.presenceBits & 0x100) == 0x100) {
            codedOutputStream.a(9, this.field9);
        }
        if ((this.presenceBits & 0x200) == 0x200) {
            codedOutputStream.a(10, this.field10);
        }
        if ((this.presenceBits & 0x400) == 0x400) {
            codedOutputStream.a(11, this.field11);
        }
        if ((this.presenceBits & 0x800) == 0x800) {
            codedOutputStream.a(12, this.field12);
        }
        if ((this.presenceBits & 0x1000) == 0x1000) {
            codedOutputStream.a(13, this.field13);
        }
        if ((this.presenceBits & 0x2000) == 0x2000) {
            codedOutputStream.a(14, this.field14);
        }
        if ((this.presenceBits & 0x4000) == 0x4000) {
            codedOutputStream.a(15, this.field15);
        }
        if ((this.presenceBits & 0x8000) == 0x8000) {
            codedOutputStream.a(16, this.field16);
        }
        // Bit 0x10000 goes out under tag 18, not 17. Each field pairs its bit and tag by hand, so
        // a new field needs its bit test here, in c() and in a has method.
        if ((this.presenceBits & 0x10000) == 0x10000) {
            codedOutputStream.a(18, this.field18);
        }
        if ((this.presenceBits & 0x20000) == 0x20000) {
            codedOutputStream.a(19, this.field19);
        }
        if ((this.presenceBits & 0x40000) == 0x40000) {
            codedOutputStream.a(20, this.field20);
        }
        if ((this.presenceBits & 0x80000) == 0x80000) {
            codedOutputStream.a(23, this.field23);
        }
        if ((this.presenceBits & 0x100000) == 0x100000) {
            codedOutputStream.a(31, this.field31);
        }
        if ((this.presenceBits & 0x200000) == 0x200000) {
            codedOutputStream.a(32, this.field32);
        }
        if ((this.presenceBits & 0x400000) == 0x400000) {
            codedOutputStream.a(33, this.field33);
        }
        if ((this.presenceBits & 0x800000) == 0x800000) {
            codedOutputStream.a(34, this.field34);
        }
        if ((this.presenceBits & 0x1000000) == 0x1000000) {
            codedOutputStream.a(35, this.field35);
        }
        if ((this.presenceBits & 0x2000000) == 0x2000000) {
            codedOutputStream.a(36, this.field36);
        }
    }

    /**
     * Tests the same bit, 0x2000000, that a(e) and c() use for tag 36.
     */
    public final boolean hasField36() {
        return (this.presenceBits & 0x2000000) == 0x2000000;
    }

    public final FieldType36 getField36() {
        return this.field36;
    }

    /**
     * The first call sets the cache to 1 and returns true. Every later call reads 1 and returns
     * true. No field is inspected.
     */
    public final boolean isInitialized() {
        boolean b = true;
        byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized != -1) {
            if (memoizedIsInitialized != 1) {
                b = false;
            }
        }
        else {
            this.memoizedIsInitialized = 1;
        }
        return b;
    }

    public final boolean hasField1() {
        return (this.presenceBits & 0x1) == 0x1;
    }

    /**
     * Starts from 0, adds e.b(tag, field) for each present field, and stores the total in
     * memoizedSerializedSize. Later calls return the cached total without reading any field. With
     * presenceBits 0 the result is 0, as it is for DEFAULT_INSTANCE.
     */
    @Override
    public final int c() {
        int n = this.memoizedSerializedSize;
        // A cached 0 is a valid value and is reused. Only -1 triggers the computation.
        if (n == -1) {
            n = 0;
            if ((this.presenceBits & 0x1) == 0x1) {
                n += e.b(1, this.field1);
            }
            if ((this.presenceBits & 0x2) == 0x2) {
                n += e.b(2, this.field2);
            }
            if ((this.presenceBits & 0x4) == 0x4) {
                n += e.b(3, this.field3);
            }
            if ((this.presenceBits & 0x8) == 0x8) {
                n += e.b(4, this.field4);
            }
            if ((this.presenceBits & 0x10) == 0x10) {
                n += e.b(5, this.field5);
            }
            if ((this.presenceBits & 0x20) == 0x20) {
                n += e.b(6, this.field6);
            }
            if ((this.presenceBits & 0x40) == 0x40) {
                n += e.b(7, this.field7);
            }
            if ((this.presenceBits & 0x80) == 0x80) {
                n += e.b(8, this.field8);
            }
            if ((this.presenceBits & 0x100) == 0x100) {
                n += e.b(9, this.field9);
            }
            if ((this.presenceBits & 0x200) == 0x200) {
                n += e.b(10, this.field10);
            }
            if ((this.presenceBits & 0x400) == 0x400) {
                n += e.b(11, this.field11);
            }
            if ((this.presenceBits & 0x800) == 0x800) {
                n += e.b(12, this.field12);
            }
            if ((this.presenceBits & 0x1000) == 0x1000) {
                n += e.b(13, this.field13);
            }
            if ((this.presenceBits & 0x2000) == 0x2000) {
                n += e.b(14, this.field14);
            }
            if ((this.presenceBits & 0x4000) == 0x4000) {
                n += e.b(15, this.field15);
            }
            if ((this.presenceBits & 0x8000) == 0x8000) {
                n += e.b(16, this.field16);
            }
            if ((this.presenceBits & 0x10000) == 0x10000) {
                n += e.b(18, this.field18);
            }
            if ((this.presenceBits & 0x20000) == 0x20000) {
                n += e.b(19, this.field19);
            }
            if ((this.presenceBits & 0x40000) == 0x40000) {
                n += e.b(20, this.field20);
            }
            if ((this.presenceBits & 0x80000) == 0x80000) {
                n += e.b(23, this.field23);
            }
            if ((this.presenceBits & 0x100000) == 0x100000) {
                n += e.b(31, this.field31);
            }
            if ((this.presenceBits & 0x200000) == 0x200000) {
                n += e.b(32, this.field32);
            }
            if ((this.presenceBits & 0x400000) == 0x400000) {
                n += e.b(33, this.field33);
            }
            if ((this.presenceBits & 0x800000) == 0x800000) {
                n += e.b(34, this.field34);
            }
            if ((this.presenceBits & 0x1000000) == 0x1000000) {
                n += e.b(35, this.field35);
            }
            if ((this.presenceBits & 0x2000000) == 0x2000000) {
                n += e.b(36, this.field36);
            }
            // Stored even when the total is 0, so an empty message is summed only once.
            this.memoizedSerializedSize = n;
        }
        return n;
    }

    /**
     * Returns the field even when hasField1 is false. On a message from the constructors this is
     * null, and on DEFAULT_INSTANCE it is FieldType1's default.
     */
    public final FieldType1 getField1() {
        return this.field1;
    }

    public final boolean hasField2() {
        return (this.presenceBits & 0x2) == 0x2;
    }

    public final FieldType2 getField2() {
        return this.field2;
    }

    public final boolean hasField3() {
        return (this.presenceBits & 0x4) == 0x4;
    }

    public final FieldType3 getField3() {
        return this.field3;
    }

    public final boolean hasField4() {
        return (this.presenceBits & 0x8) == 0x8;
    }

    public final FieldType4 getField4() {
        return this.field4;
    }

    public final boolean hasField5() {
        return (this.presenceBits & 0x10) == 0x10;
    }

    public final FieldType5 getField5() {
        return this.field5;
    }

    public final boolean hasField6() {
        return (this.presenceBits & 0x20) == 0x20;
    }

    public final FieldType6 getField6() {
        return this.field6;
    }

    public final boolean hasField7() {
        return (this.presenceBits & 0x40) == 0x40;
    }

    public final FieldType7 getField7() {
        return this.field7;
    }

    public final boolean hasField8() {
        return (this.presenceBits & 0x80) == 0x80;
    }

    public final FieldType8 getField8() {
        return this.field8;
    }

    public final boolean hasField9() {
        return (this.presenceBits & 0x100) == 0x100;
    }

    public final FieldType9 getField9() {
        return this.field9;
    }

    public final boolean hasField10() {
        return (this.presenceBits & 0x200) == 0x200;
    }

    public final FieldType10 getField10() {
        return this.field10;
    }

    public final boolean hasField11() {
        return (this.presenceBits & 0x400) == 0x400;
    }

    public final FieldType11 getField11() {
        return this.field11;
    }

    /**
     * Bit 0x800 is 1 << 11, tag 12 minus one, like every field from 1 to 16.
     */
    public final boolean hasField12() {
        return (this.presenceBits & 0x800) == 0x800;
    }

    public final FieldType12 getField12() {
        return this.field12;
    }

    static {
        // Assigns every field, so getters on the default instance never return null. presenceBits
        // is left 0, so a(e) writes nothing for this instance.
        DEFAULT_INSTANCE = new ProtoMessage();
        ProtoMessage.DEFAULT_INSTANCE.field1 = FieldType1.getDefaultInstance();
        ProtoMessage.DEFAULT_INSTANCE.field2 = FieldType2.getDefaultInstance();
        ProtoMessage.DEFAULT_INSTANCE.field3 = FieldType3.getDefaultInstance();
        ProtoMessage.DEFAULT_INSTANCE.field4 = FieldType4.getDefaultInstance();
        ProtoMessage.DEFAULT_INSTANCE.field5 = FieldType5.getDefaultInstance();
        ProtoMessage.DEFAULT_INSTANCE.field6 = FieldType6.getDefaultInstance();
        ProtoMessage.DEFAULT_INSTANCE.field7 = FieldType7.getDefaultInstance();
        ProtoMessage.DEFAULT_INSTANCE.field8 = FieldType8.getDefaultInstance();
        ProtoMessage.DEFAULT_INSTANCE.field9 = FieldType9.getDefaultInstance();
        ProtoMessage.DEFAULT_INSTANCE.field10 = FieldType10.getDefaultInstance();
        ProtoMessage.DEFAULT_INSTANCE.field11 = FieldType11.getDefaultInstance();
        ProtoMessage.DEFAULT_INSTANCE.field12 = FieldType12.getDefaultInstance();
        ProtoMessage.DEFAULT_INSTANCE.field13 = FieldType13.getDefaultInstance();
        ProtoMessage.DEFAULT_INSTANCE.field14 = FieldType14.getDefaultInstance();
        ProtoMessage.DEFAULT_INSTANCE.field15 = FieldType15.getDefaultInstance();
        ProtoMessage.DEFAULT_INSTANCE.field16 = FieldType16.getDefaultInstance();
        ProtoMessage.DEFAULT_INSTANCE.field18 = FieldType18.getDefaultInstance();
        ProtoMessage.DEFAULT_INSTANCE.field19 = FieldType19.getDefaultInstance();
        ProtoMessage.DEFAULT_INSTANCE.field20 = FieldType20.getDefaultInstance();
        ProtoMessage.DEFAULT_INSTANCE.field23 = FieldType23.getDefaultInstance();
        ProtoMessage.DEFAULT_INSTANCE.field31 = FieldType31.getDefaultInstance();
        ProtoMessage.DEFAULT_INSTANCE.field32 = FieldType32.getDefaultInstance();
        ProtoMessage.DEFAULT_INSTANCE.field33 = FieldType33.getDefaultInstance();
        ProtoMessage.DEFAULT_INSTANCE.field34 = FieldType34.getDefaultInstance();
        ProtoMessage.DEFAULT_INSTANCE.field35 = FieldType35.getDefaultInstance();
        ProtoMessage.DEFAULT_INSTANCE.field36 = FieldType36.getDefaultInstance();
    }
}
