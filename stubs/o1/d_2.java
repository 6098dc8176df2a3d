// Stand-in for DataStore Preferences' Preferences.Key (datastore-preferences is not served): its name a.
package o1;

public final class d_2 {
    public final String a;

    public d_2(String a) {
        this.a = a;
    }
}
