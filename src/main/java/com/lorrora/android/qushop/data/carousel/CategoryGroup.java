/*
 * Filter group with id, title, code, its options and the currently selected option. addAllOption
 * appends a "全部" option whose id is the group code, then points every option's parent at this
 * group, so parent links exist only after that call.
 */
package com.lorrora.android.qushop.data.carousel;

import java.io.Serializable;
import java.util.List;

public class CategoryGroup implements Serializable {
    private String id;

    private String title;
    private String code;
    private List<CategoryOption> options;
    private CategoryOption selected;

    public String getId() {
        return id;
    }

    public void setSelected(CategoryOption selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    /**
     * For example "12" gives 12, while null or "a1" fails to parse and gives 0.
     */
    public int getCodeAsInt() {
        int codeInt = 0;
        try {
            codeInt = Integer.parseInt(code);
        } catch (Exception e) {
        }
        return codeInt;
    }

    public List<CategoryOption> getOptions() {
        return options;
    }

    public void addAllOption() {
        // A null or empty option list gets neither the "全部" entry nor parent links.
        if (options != null && !options.isEmpty()) {
            CategoryOption option = new CategoryOption();
            option.label = "全部";
            option.id = code;

            // The entry goes last, after the received options; each further call appends another
            // one.
            options.add(option);

            for (CategoryOption opt : options) {
                opt.setParent(this);
            }
        }
    }

    public CategoryOption getSelected() {
        return selected;
    }

}
