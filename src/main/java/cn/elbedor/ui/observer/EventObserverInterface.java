package cn.elbedor.ui.observer;

/**
 * Receives the events EventSubject sends out.
 */
public interface EventObserverInterface {

    /** Called for each event; eventType is one of the names in EventType. */
    void dispatchChange(String eventType);
}
