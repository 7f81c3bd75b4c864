/*
 * Holds the id and display name of one filter choice, compares on both, and can be written to and
 * read from a Parcel.
 */
package app.browse.filter;

import android.os.Parcel;
import android.os.Parcelable;

public final class FilterItem implements Parcelable {
  public long id;
  public String name;

  public FilterItem(long id, String name) {
    this.id = id;
    this.name = name;
  }

 @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;

    FilterItem that = (FilterItem) o;

    if (id != that.id)
      return false;
    // Names are compared null-safely, so equal ids with different names are unequal.
    return name != null ? name.equals(that.name) : that.name == null;

  }

  @Override
  public int hashCode()
  {
    // Folds the high and low 32 bits of id together, then mixes in the name, to stay consistent
    // with equals.
    int result = (int) (id ^ (id >>> 32));
    result = 31 * result + (name != null ? name.hashCode() : 0);
    return result;
  }

  @Override
  public String toString()
  {
    return name;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes id then name, the order the Parcel constructor reads them back.
    dest.writeLong(id);
    dest.writeString(name);
  }

  public static final Creator<FilterItem> CREATOR = new Creator<FilterItem>() {
    public FilterItem createFromParcel(Parcel in) {
      return new FilterItem(in);
    }

    public FilterItem[] newArray(int size) {
      return new FilterItem[size];
    }
  };

  public FilterItem(Parcel in) {
    id = in.readLong();
    name = in.readString();
  }
}
