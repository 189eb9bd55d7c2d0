package model;

import java.util.ArrayList;

public class ChoiceGroup {
    private ArrayList<Choice> choices;
    private boolean multiple;

    /**
     * Builds one Choice per string, in argument order, and records whether several may be chosen.
     * Passing no strings gives an empty group.
     */
    public ChoiceGroup(boolean m, String ... args) {
        choices = new ArrayList<Choice>();
        multiple = m;
        for (int i = 0; i < args.length; i++) {
            choices.add(new Choice(args[i]));
        }
    }

    /**
     * Returns the stored list itself, so caller changes alter the group.
     */
    public ArrayList<Choice> getChoices() { return choices; }

    public boolean isMultiple() { return multiple; }
}
