// Stand-in for the injection provider interface used by the data-transport runtime (AAR only).
package javax.inject;

public interface a {
    Object get();
}
