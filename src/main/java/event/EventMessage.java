package event;

/** An event-bus message: the code tells the receivers what to reload. */
public class EventMessage<T> {
    public int code;

    public EventMessage(int code) {
        this.code = code;
    }
}
