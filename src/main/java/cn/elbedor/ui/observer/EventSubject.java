package cn.elbedor.ui.observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one subject of the app's events: observers register here and get every event sent with
 * {@link #notifyObserver(String)}.
 */
public class EventSubject {

    private static volatile EventSubject instance;

    private final List<EventObserverInterface> observers = new CopyOnWriteArrayList<>();

    private EventSubject() {
    }

    public static EventSubject getInstance() {
        if (instance == null) {
            synchronized (EventSubject.class) {
                if (instance == null) {
                    instance = new EventSubject();
                }
            }
        }
        return instance;
    }

    /** Adds observer once; registering it again changes nothing. */
    public void registerObserver(EventObserverInterface observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(EventObserverInterface observer) {
        observers.remove(observer);
    }

    /** Sends eventType to every registered observer. */
    public void notifyObserver(String eventType) {
        for (EventObserverInterface observer : observers) {
            observer.dispatchChange(eventType);
        }
    }
}
