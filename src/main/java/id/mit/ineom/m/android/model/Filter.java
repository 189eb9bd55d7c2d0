package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One category of the My Task filter sheet (MyTaskFilterFragment), written from its calls: the category key, its
 * type (SINGLE: one option from a spinner, MULTI: check boxes), its options, and the view the sheet built for it
 * (kept across category switches, not parcelled).
 */
public class Filter implements Parcelable {
	public String category;
	public String type;
	public ArrayList<Option> options = new ArrayList<>();
	public View view;

	public static class Option {
		public int id;
		public String name;

		public Option(int id, String name) {
			this.id = id;
			this.name = name;
		}
	}

	public List<String> getOptionNames() {
		List<String> names = new ArrayList<>();
		for (Option o : options) names.add(o.name);
		return names;
	}

	public int getOptionId(int position) {
		return options.get(position).id;
	}

	protected Filter(Parcel in) {
		category = in.readString();
		type = in.readString();
		int[] ids = in.createIntArray();
		String[] names = in.createStringArray();
		for (int i = 0; i < ids.length; i++) options.add(new Option(ids[i], names[i]));
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(category);
		dest.writeString(type);
		int[] ids = new int[options.size()];
		String[] names = new String[options.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = options.get(i).id;
			names[i] = options.get(i).name;
		}
		dest.writeIntArray(ids);
		dest.writeStringArray(names);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<Filter> CREATOR = new Creator<Filter>() {
		@Override
		public Filter createFromParcel(Parcel in) {
			return new Filter(in);
		}

		@Override
		public Filter[] newArray(int size) {
			return new Filter[size];
		}
	};
}
