// Stand-in for the Zendesk Support SDK 5.x help center (Guide), which no registry here serves:
// one help-center category.
package zendesk.support;

public class Category {
    private final Long id;
    private final String name;

    public Category(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
