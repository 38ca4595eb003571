/*
 * Holds the parsed home response and turns it into one ordered list of view modules. loadModules
 * clears the list and then appends, in order: the carousel built from carouselData, the topic
 * link, the chunked metro groups separated by paging modules, one module per key of each section
 * map with dividers, and finally the items of any groupOne and groupTwo groups. addModule skips
 * modules that are null, invalid or already present; the carousel bypasses it. getModules returns
 * this same list, so it reflects the last call to loadModules.
 */
package com.lorrora.android.qushop.data.carousel.module;

import com.google.gson.internal.LinkedTreeMap;
import com.lorrora.android.qushop.data.carousel.ChunkedList;
import com.lorrora.android.qushop.data.carousel.DefaultPaging;
import com.lorrora.android.qushop.data.carousel.FlaggedItem;
import com.lorrora.android.qushop.data.carousel.HomepageAd;
import com.lorrora.android.qushop.data.homepage.DividerItem;
import com.lorrora.android.qushop.data.homepage.MetroCell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Defines the structure of the home response.
 */
public class HomeData {
    public HomepageAd summary;
    public LinkedTreeMap<String, Object> extras;
    public List<Map<String, Object>> carouselData;
    public String title;
    public String subtitle;
    public FlaggedItem meta;
    public LinkModule topic;
    public List<MetroCell> groups;
    public List<LinkedTreeMap<String, Object>> sections;
    public List<LinkedTreeMap<String, Object>> groupedModules;

    private List<ViewModule> modules = new ArrayList<>();

    /**
     * Add a module to module list
     *
     * @param module the module to add
     */
    private void addModule(ViewModule module) {
        // Duplicates are found with contains, which compares with equals and scans the whole list.
        if (modules == null || module == null || !module.isValid()) return;
        if (!modules.contains(module)) {
            modules.add(module);
        }
    }

    public void loadModules() {
        modules.clear();

        final String key = "home_app_carousels";
        try {
            ModuleSpec carouselBuilder = SpecFactory.createSpec(key);
            // Wraps the list under the key because every BaseModule subclass reads its payload
            // with data.get(key).
            Map<String, Object> data = new HashMap<>();
            data.put(key, carouselData);
            carouselBuilder.bind(data, key);
            ViewModule carouselModule = carouselBuilder.build();
            // Added directly rather than through addModule, so the validity check does not apply.
            // With null carouselData, the ProductListModule ends up with an empty item list and is
            // still added. Its view type is 0, because ModuleTypeIds gives home_app_carousels 0.
            modules.add(carouselModule);
        } catch (Exception e) {
            e.printStackTrace();
        }

        addModule(topic);

        // If chunk returns null, no paging modules are added. Otherwise one paging module goes
        // before the first chunk and another follows each chunk.
        List<ViewModule> metroModules = ChunkedList.chunk(groups);
        if (metroModules != null) {
            addModule(new DefaultPaging());
            for (ViewModule module : metroModules) {
                addModule(module);
                addModule(new DefaultPaging());
            }
        }

        if (sections != null) {
            for (LinkedTreeMap<String, Object> item : sections) {
                // Every key in a section map becomes its own module. Keys SpecFactory does not
                // know throw, and are logged and skipped. The keys are copied, because some
                // modules clear the map while they parse it.
                for (String sectionKey : new ArrayList<>(item.keySet())) {
                    try {
                        ModuleSpec spec = SpecFactory.createSpec(sectionKey);
                        // The whole section map is bound, and each module picks out its own entry
                        // with item.get(sectionKey). Once a module has cleared the map, keys later
                        // in the copied list find null.
                        spec.bind(item, sectionKey);
                        ViewModule module = spec.build();
                        // recommendations get no divider in front
                        if (module != null && module.getViewType() != 6) {
                            // The divider is added for any non-null module other than type 6,
                            // before addModule checks that module's validity.
                            addModule(new DividerItem());
                        }
                        addModule(module);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (groupedModules != null) {
            for (LinkedTreeMap<String, Object> item : groupedModules) {
                // The key set is iterated directly. The binders clear the nested map under the
                // key, not item itself, so the set does not change during the loop. Keys other
                // than groupOne and groupTwo are ignored.
                for (String groupKey : item.keySet()) {
                    if ("groupOne".equals(groupKey)) {
                        GroupOneModule group = new GroupOneModule();
                        group.bindGroupOne((Map<String, Object>) item.get("groupOne"));
                        // A groupOne gets a divider in front of it here; a groupTwo does not.
                        addModule(new DividerItem());
                        List<ViewModule> groupItems = group.getItems();
                        for (ViewModule module : groupItems) {
                            addModule(module);
                        }
                        continue;
                    }

                    if ("groupTwo".equals(groupKey)) {
                        GroupTwoModule group = new GroupTwoModule();
                        group.bindGroupTwo((Map<String, Object>) item.get("groupTwo"));
                        if (group.getItems() != null) {
                            List<ViewModule> groupItems = group.getItems();
                            for (ViewModule module : groupItems) {
                                addModule(module);
                            }
                        }
                    }
                }
            }
        }
    }

    public List<ViewModule> getModules() {
        return modules;
    }
}
