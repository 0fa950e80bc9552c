/*
 * Carries one EventBus message: an int type that subscribers compare against and an untyped
 * payload they must cast.
 */
package library.viewModel;

/**
 * EventBus 传递的事件：eventType 区分事件，eventData 携带数据（String 或 Map 等）
 */
public class EventModel {
    public int eventType;
    public Object eventData;

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public Object getEventData() {
        return eventData;
    }

    public void setEventData(Object eventData) {
        this.eventData = eventData;
    }
}
