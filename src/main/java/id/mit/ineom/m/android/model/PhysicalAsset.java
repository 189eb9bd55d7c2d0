package id.mit.ineom.m.android.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps of the physical asset (part) search: group, category (taxonomy level), item and amount.
 * ItemTaxo is one taxonomy entry of a part category, as listed by the taxonomy search.
 */
public class PhysicalAsset {

    /** A part group, the first step of the search. */
    public static class Group extends ListItemImpl {
        private String id;
        private String code;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getListId() {
            return String.valueOf(id);
        }

        @Override
        public String getTitle() {
            return name;
        }

        @Override
        public String getCode() {
            return code;
        }

        @Override
        public String getSubtitle() {
            return null;
        }

        @Override
        public String getAdditionalContent() {
            return null;
        }
    }

    /** A part category of one taxonomy level, the second step of the search. */
    public static class Category extends ListItemImpl {
        private int id;
        private String code;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getListId() {
            return String.valueOf(id);
        }

        @Override
        public String getTitle() {
            return name;
        }

        @Override
        public String getCode() {
            return code;
        }

        @Override
        public String getSubtitle() {
            return null;
        }

        @Override
        public String getAdditionalContent() {
            return null;
        }
    }

    /**
     * A part found by the item step of the search; id is its catalogue Part's id. In advanced
     * mode the part's category names are shown under it.
     */
    public static class Item extends ListItemImpl {
        private int id;
        private String name;
        private String code;
        private String brand;
        private String category1Name;
        private String category1ShortName;
        private String category1Group;
        private String category2Name;
        private String category3Name;
        private String category4Name;
        private int category4Id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setCategory1Name(String category1Name) {
            this.category1Name = category1Name;
        }

        public void setCategory1ShortName(String category1ShortName) {
            this.category1ShortName = category1ShortName;
        }

        public void setCategory1Group(String category1Group) {
            this.category1Group = category1Group;
        }

        public void setCategory2Name(String category2Name) {
            this.category2Name = category2Name;
        }

        public void setCategory3Name(String category3Name) {
            this.category3Name = category3Name;
        }

        public void setCategory4Name(String category4Name) {
            this.category4Name = category4Name;
        }

        public int getCategory4Id() {
            return category4Id;
        }

        public void setCategory4Id(int category4Id) {
            this.category4Id = category4Id;
        }

        @Override
        public String getListId() {
            return String.valueOf(id);
        }

        @Override
        public String getTitle() {
            return name;
        }

        @Override
        public String getCode() {
            return code;
        }

        @Override
        public String getSubtitle() {
            return brand;
        }

        @Override
        public String getAdditionalContent() {
            if (!isAdvancedMode()) {
                return null;
            }
            List<String> names = new ArrayList<>();
            for (String name : new String[]{category1Name, category2Name, category3Name, category4Name}) {
                if (name != null) {
                    names.add(name);
                }
            }
            return String.join(" / ", names);
        }
    }

    /**
     * An amount of one part to add (the last step): value is the number of parts, owned by
     * companyOwner. item is the part it was chosen from, when the step carries one.
     */
    public static class AmountStage<T extends Item> extends ListItemImpl {
        private int partId;
        private String partName;
        private int value;
        private Company companyOwner;
        private T item;

        public int getPartId() {
            return partId;
        }

        public void setPartId(int partId) {
            this.partId = partId;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public Company getCompanyOwner() {
            return companyOwner;
        }

        public void setCompanyOwner(Company companyOwner) {
            this.companyOwner = companyOwner;
        }

        public T getItem() {
            return item;
        }

        public void setItem(T item) {
            this.item = item;
        }

        public AmountStage<T> createCopy() {
            AmountStage<T> copy = new AmountStage<>();
            copy.partId = partId;
            copy.partName = partName;
            copy.value = value;
            copy.companyOwner = companyOwner;
            copy.item = item;
            copy.setAdvancedMode(isAdvancedMode());
            return copy;
        }

        @Override
        public String getListId() {
            return String.valueOf(value);
        }

        @Override
        public String getTitle() {
            return String.valueOf(value);
        }

        @Override
        public String getCode() {
            return null;
        }

        @Override
        public String getSubtitle() {
            return partName;
        }

        @Override
        public String getAdditionalContent() {
            return null;
        }
    }

    /** One taxonomy entry of a part category, as the taxonomy search lists it. */
    public static class ItemTaxo extends ListItemImpl {
        private String id;
        private String code;
        private String name;

        public ItemTaxo(String id, String code, String name) {
            this.id = id;
            this.code = code;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public String getListId() {
            return id;
        }

        @Override
        public String getTitle() {
            return name;
        }

        @Override
        public String getCode() {
            return code;
        }

        @Override
        public String getSubtitle() {
            return null;
        }

        @Override
        public String getAdditionalContent() {
            return null;
        }
    }
}
