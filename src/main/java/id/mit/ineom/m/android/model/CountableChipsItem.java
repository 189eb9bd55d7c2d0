package id.mit.ineom.m.android.model;

/**
 * A chip with a count beside its title (how many items carry that status or group) that can be
 * selected; equal to another chip of the same title.
 */
public class CountableChipsItem extends ChipsItem {
    private int amount;
    private boolean selected;

    public CountableChipsItem(String title) {
        super(title);
    }

    public CountableChipsItem(String title, int amount) {
        super(title);
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void toggleSelection() {
        selected = !selected;
    }

    @Override
    public int hashCode() {
        return getTitle() == null ? 0 : getTitle().hashCode();
    }
}
