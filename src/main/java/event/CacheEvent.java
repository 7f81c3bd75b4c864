/*
 * Type and value pair carried on the cache event bus; the one-argument constructor sets value to
 * an empty string, not null.
 */
package event;

public final class CacheEvent {
    public String value;
    public String type;

    public CacheEvent(String type, String value){
        this.type = type;
        this.value = value;
    }

    @Override
    public String toString() {
        return "type: "+type+", value: "+value;
    }

    public CacheEvent(String type){
        this.value = "";
        this.type = type;
    }
}
