// Stand-in for the Zendesk Support SDK 5.x help center (Guide), which no registry here serves:
// one help-center section.
package zendesk.support;

public class Section {
    private final Long id;
    private final String name;

    public Section(Long id, String name) {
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
