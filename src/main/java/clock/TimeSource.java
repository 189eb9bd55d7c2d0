package clock;

/** The clock the maintenance form stamps a ticket's initial and last update with. */
public interface TimeSource {
    long now();
}
