/*
 * Holds the string names of the app's events and a lazily created singleton that answers whether a
 * name is one of them. The first getInstance call runs the constructor, which fills the static set
 * with each constant. contains is an instance method, so the set is always filled before it can be
 * queried.
 */
package cn.elbedor.ui.observer;

import java.util.HashSet;
import java.util.Set;

public class EventType {
    public static final String UPDATE_MAIN = "com.updateMain";
    public static final String UPDATE_Text = "com.updateText";
    public static final String UPDATE_FootBallJiShi = "com.footballjishi";
    public static final String UPDATE_FootBallJiShiVoice = "com.footballjishivoice";
    public static final String UPDATE_BasketBallJiShi = "com.basketjishi";
    public static final String UPDATE_BasketBallResult = "com.basketresult";
    public static final String UPDATE_FootBallResult = "com.footresult";
    public static final String UPDATE_BasketBallFocus = "com.basketfocus";
    public static final String UPDATE_FootBallFocus = "com.footfocus";
    public static final String UPDATE_Lottery = "com.lottery";

    // 单例模式，保证该对象在整个工程中的全局唯一性。
    private volatile static EventType mEventType;
    // 注册过的Event事件集合
    private static final Set<String> eventsTypes = new HashSet<String>();

    private EventType() {
        // Filling happens in the constructor, not in a static block, so the set stays empty until
        // the first getInstance call.
        eventsTypes.add(UPDATE_MAIN);
        eventsTypes.add(UPDATE_Text);
        eventsTypes.add(UPDATE_FootBallJiShi);
        eventsTypes.add(UPDATE_FootBallJiShiVoice);
        eventsTypes.add(UPDATE_BasketBallJiShi);
        eventsTypes.add(UPDATE_BasketBallResult);
        eventsTypes.add(UPDATE_FootBallResult);
        eventsTypes.add(UPDATE_BasketBallFocus);
        eventsTypes.add(UPDATE_FootBallFocus);
        eventsTypes.add(UPDATE_Lottery);
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static EventType getInstance() {
        if (mEventType == null) {
            mEventType = new EventType();
        }
        return mEventType;
    }

    public boolean contains(String eventType) {
        // Exact, case-sensitive match: "com.updateMain" returns true, while "com.UpdateMain" or
        // null return false.
        return eventsTypes.contains(eventType);
    }
}
