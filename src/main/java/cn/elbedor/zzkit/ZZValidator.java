package cn.elbedor.zzkit;

import java.util.Collection;
import java.util.regex.Pattern;

/**
 * Checks for empty values and phone numbers.
 */
public class ZZValidator {

    /** Mainland mobile number: 11 digits, "1" then 3-9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private ZZValidator() {
    }

    /** True for null or "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** True for anything but null or "". */
    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /** True for a null or empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * False for null, an empty collection or an empty string; true for anything else.
     */
    public static boolean isNotObjectEmpty(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof Collection) {
            return !((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() > 0;
        }
        return true;
    }

    /** True when mobile is an 11-digit mainland mobile number (1[3-9] and nine more digits). */
    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
