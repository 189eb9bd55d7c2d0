/*
 * Pairs a name string with a category string, set in the constructor and changeable through
 * setters. The fields have package access, so other classes in this package can read or write them
 * directly.
 */
package id.mit.ineom.m.android.model;

public class NetworkElement {
    String Name, Category;

    public NetworkElement(String name,String category)
    {
        this.Name = name;
		this.Category = category;
    }

    public String getCategory() {
		return Category;
	}
    
    public String getName() {
        return Name;
    }
    
    public void setCategory(String category) {
    	this.Category = category;
    }
    public void setName(String name) {
    	this.Name = name;
    }
}
