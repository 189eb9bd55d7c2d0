package extra;

/**
 * A named, animated zone for the location viewer ("LOCATION_ANIMATIONS").
 */
public class AnimationExtra extends CircleExtra {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
