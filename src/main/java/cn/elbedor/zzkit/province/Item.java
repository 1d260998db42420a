package cn.elbedor.zzkit.province;

/**
 * One row of the province database: a province, a city or a district.
 */
public class Item {

    private final String id;

    private final String name;

    public Item(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
