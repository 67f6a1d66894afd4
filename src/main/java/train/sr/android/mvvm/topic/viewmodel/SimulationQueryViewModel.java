/*
 * Builds flat lists of SimulationQueryModel rows for five filter groups (training type, post,
 * industry, occupation, training level) and records which row is picked in each group. Each
 * group's Init method drops its stored choice, empties its rows and starts a repository request;
 * the matching setter copies the models it is given and rebuilds that group's rows. For most
 * groups the rows are a header row (viewType 1) followed by item rows (viewType 2), with the item
 * whose position matches choiceMap marked as selected. The industry and occupation groups can also
 * hold one extra viewType 3 row, driven by dialogChoiceMap and restored on each rebuild, while the
 * training-type group shows only the children of the node at topIndex, without a header.
 */
package train.sr.android.mvvm.topic.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import train.sr.android.mvvm.topic.model.AreaIndustryTreeModel;
import train.sr.android.mvvm.topic.model.AreaOccupationTreeModel;
import train.sr.android.mvvm.topic.model.AreaPostListModel;
import train.sr.android.mvvm.topic.model.AreaTrainLevelListModel;
import train.sr.android.mvvm.topic.model.AreaTrainTypeTreeModel;
import train.sr.android.mvvm.topic.model.SimulationQueryModel;

/**
 * 模拟考试ViewModel
 */
public class SimulationQueryViewModel extends AbsViewModel<SimulationQueryRepository> {
    /**
     * Sent as the training-type filter by the post, industry, occupation and training level Init
     * methods, so it must be set before they run.
     */
    private String trainTypeId;

    public boolean fristInit = true;
    /**
     * When true, TopModelsUpdate leaves every training-type child unselected if no choice is
     * stored, instead of selecting child 0 and recording it.
     */
    public boolean queryResult = false;


    /**
     * These keys serve as the group flag on each row, as the title of a header row, as the key for
     * that group's choice in choiceMap, and as the prefix for dialogChoiceMap keys. choiceMap
     * stores one numeric value per group key.
     */
    public final String areaTrainTypeTree_key = "培训类型";
    public final String areaPostList_key = "岗位类型";
    public final String areaIndustryTree_key = "行业类型";
    public final String areaOccupationTree_key = "职业工种";
    public final String areaTrainLevelList_key = "培训等级";

    //选择的字典
    private Map<String, Object> choiceMap = new HashMap<String, Object>();

    /**
     * Appended to a group key: key + "_map" holds a map with "groupIndex" and "choiceName", which
     * the setters use to re-create the viewType 3 row; key + "_list" is removed together with it.
     */
    public final String dialogChoiceMap_key = "_map";
    public final String dialogChoiceList_key = "_list";
    //选择的字典
    private Map<String, Object> dialogChoiceMap = new HashMap<String, Object>();


    /**
     * Selects the training-type node whose children TopModelsUpdate turns into rows; changing it
     * does not rebuild anything by itself.
     */
    private int topIndex = 0;
    //区级培训类型
    private List<AreaTrainTypeTreeModel> areaTrainTypeTreeModels = new ArrayList<>();
    /**
     * Holds only viewType 2 rows, one per child of the node at topIndex, where groupIndex equals
     * the child's index.
     */
    private List<SimulationQueryModel> areaTrainTypeTreeModels_simulationQueryModels = new ArrayList<>();

    //区级岗位类型
    private List<AreaPostListModel> areaPostListModels = new ArrayList<>();
    /**
     * Position 0 is the header row (groupIndex -1); item i sits at position i + 1 with groupIndex
     * i.
     */
    private List<SimulationQueryModel> areaPostListModels_simulationQueryModels = new ArrayList<>();

    //区级行业类型
    private List<AreaIndustryTreeModel> areaIndustryTreeModels = new ArrayList<>();
    /**
     * Same layout as the post rows, plus at most one viewType 3 row inserted by the dialog push
     * method; the occupation rows below work the same way.
     */
    private List<SimulationQueryModel> areaIndustryTreeModels_simulationQueryModels = new ArrayList<>();

    //区级职业工种
    private List<AreaOccupationTreeModel> areaOccupationTreeModels = new ArrayList<>();
    private List<SimulationQueryModel> areaOccupationTreeModels_simulationQueryModels = new ArrayList<>();

    //区级培训等级
    private List<AreaTrainLevelListModel> areaTrainLevelListModels = new ArrayList<>();
    private List<SimulationQueryModel> areaTrainLevelListModels_simulationQueryModels = new ArrayList<>();

    private List<SimulationQueryModel> simulationQueryModels = new ArrayList<>();


    public SimulationQueryViewModel(Application application) {
        super(application);
    }

    public String getTrainTypeId() {
        return trainTypeId;
    }

    public void setTrainTypeId(String trainTypeId) {
        this.trainTypeId = trainTypeId;
    }

    /**
     * Returns the live map, so a caller's put or remove changes what the setters will mark as
     * selected.
     */
    public Map<String, Object> getChoiceMap() {
        return choiceMap;
    }

    /**
     * Swaps in a new empty map rather than clearing the old one, so a map obtained earlier from
     * getChoiceMap keeps its entries.
     */
    public void choiceMapInit() {
        choiceMap = new HashMap<String, Object>();
    }

    /**
     * Adopts the caller's map by reference; later changes made through either side are shared.
     */
    public void choiceMapInit(Map<String, Object> choiceMap) {
        this.choiceMap = choiceMap;
    }

    /**
     * Values must have a numeric string form, because every reader parses them through
     * Float.valueOf(String.valueOf(value)).
     */
    public void choiceMapPush(String key, Object value) {
        choiceMap.put(key, value);
    }

    /**
     * Parses the stored value as a float and truncates it, so 3 or 3.0 both give 3; returns null
     * when the key is absent. A value that is not numeric throws NumberFormatException before the
     * entry is removed.
     */
    public Integer choiceMapRemove(String key) {
        if (choiceMap.containsKey(key)) {
            Integer index = (int) Float.valueOf(String.valueOf(choiceMap.get(key))).floatValue();
            choiceMap.remove(key);
            return index;
        } else {
            return null;
        }
    }

    public Map<String, Object> getDialogChoiceMap() {
        return dialogChoiceMap;
    }

    public void dialogChoiceMapInit() {
        dialogChoiceMap = new HashMap<String, Object>();
    }

    /**
     * Adopts the caller's map by reference, like choiceMapInit(Map).
     */
    public void dialogChoiceMapInit(Map<String, Object> dialogChoiceMap) {
        this.dialogChoiceMap = dialogChoiceMap;
    }

    public int getTopIndex() {
        return topIndex;
    }

    /**
     * Call TopModelsUpdate afterwards for the new index to take effect on the rows.
     */
    public void setTopIndex(int topIndex) {
        this.topIndex = topIndex;
    }

    public List<SimulationQueryModel> getAreaTrainTypeTreeModels_simulationQueryModels() {
        return areaTrainTypeTreeModels_simulationQueryModels;
    }

    public List<AreaTrainTypeTreeModel> getAreaTrainTypeTreeModels() {
        return areaTrainTypeTreeModels;
    }

    /**
     * Clears and refills the same list instance, so references returned by the getter stay valid;
     * null leaves it empty. The rows are then rebuilt using the current topIndex and choiceMap.
     */
    public void setAreaTrainTypeTreeModels(List<AreaTrainTypeTreeModel> areaTrainTypeTreeModels) {
        this.areaTrainTypeTreeModels.clear();
        if (null != areaTrainTypeTreeModels) {
            this.areaTrainTypeTreeModels.addAll(areaTrainTypeTreeModels);
        }
        TopModelsUpdate();
    }

    public void TopModelsUpdate() {
        areaTrainTypeTreeModels_simulationQueryModels.clear();
        // If topIndex is past the end of the list or the node has no children, the row list stays
        // empty.
        if ((areaTrainTypeTreeModels.size() > topIndex) && (null != areaTrainTypeTreeModels.get(topIndex).getChildren())) {
            for (int i = 0; i < areaTrainTypeTreeModels.get(topIndex).getChildren().size(); i++) {
                AreaTrainTypeTreeModel trainTypeChildrenModel = areaTrainTypeTreeModels.get(topIndex).getChildren().get(i);
                SimulationQueryModel simulationQueryModel = new SimulationQueryModel();
                simulationQueryModel.setGroupFlag(areaTrainTypeTree_key);
                simulationQueryModel.setDataId(trainTypeChildrenModel.getId());
                simulationQueryModel.setGroupIndex(i);
                // The stored value is compared as a float with the child index, so a stored 2 or
                // 2.0 selects child 2. Unlike the other groups there is no header row, so there is
                // no offset of one.
                if (choiceMap.containsKey(areaTrainTypeTree_key)) {
                    if (Float.valueOf(String.valueOf(choiceMap.get(areaTrainTypeTree_key))).floatValue() == i) {
                        simulationQueryModel.setSelectFlag(true);
                    } else {
                        simulationQueryModel.setSelectFlag(false);
                    }
                } else {
                    // With no stored choice, child 0 is selected and 0 is written to choiceMap, so
                    // later rebuilds follow the stored value; when queryResult is true nothing is
                    // selected or written.
                    if (i == 0) {
                        if (queryResult) {
                            simulationQueryModel.setSelectFlag(false);
                        } else {
                            choiceMap.put(areaTrainTypeTree_key, i);
                            simulationQueryModel.setSelectFlag(true);
                        }
                    } else {
                        simulationQueryModel.setSelectFlag(false);
                    }
                }
                simulationQueryModel.setViewType(2);
                // The arrow is shown only when the child has children of its own; null and empty
                // child lists both hide it.
                if ((null == trainTypeChildrenModel.getChildren()) || (trainTypeChildrenModel.getChildren().size() <= 0)) {
                    simulationQueryModel.setRightShow(false);
                } else {
                    simulationQueryModel.setRightShow(true);
                }
                simulationQueryModel.setTitleName(trainTypeChildrenModel.getLabel());
                areaTrainTypeTreeModels_simulationQueryModels.add(simulationQueryModel);
            }
        }
    }

    public List<AreaPostListModel> getAreaPostListModels() {
        return areaPostListModels;
    }

    public List<SimulationQueryModel> getAreaPostListModels_simulationQueryModels() {
        return areaPostListModels_simulationQueryModels;
    }

    /**
     * Drops the post choice and empties the rows before the request starts, so rows and choice
     * from the previous training type do not remain while new data is loading.
     */
    public void areaPostListModelsInit(String areaId) {
        String trainType_key = areaPostList_key;
        choiceMapRemove(trainType_key);
        setAreaPostListModels(null);
        areaPostList(areaId, trainTypeId);
    }

    /**
     * Rebuilds the post rows; null or an empty list leaves no rows at all, not even the header.
     */
    public void setAreaPostListModels(List<AreaPostListModel> areaPostListModels) {
        this.areaPostListModels.clear();
        if (null != areaPostListModels) {
            this.areaPostListModels.addAll(areaPostListModels);
        }

        areaPostListModels_simulationQueryModels.clear();
        if ((null != this.areaPostListModels) && (this.areaPostListModels.size() > 0)) {
            SimulationQueryModel simulationQueryModel = new SimulationQueryModel();
            simulationQueryModel.setGroupFlag(areaPostList_key);
            simulationQueryModel.setGroupIndex(-1);
            simulationQueryModel.setSelectFlag(false);
            simulationQueryModel.setViewType(1);
            simulationQueryModel.setRightShow(false);
            simulationQueryModel.setTitleName(areaPostList_key);
            areaPostListModels_simulationQueryModels.add(simulationQueryModel);

            for (int i = 0; i < this.areaPostListModels.size(); i++) {
                AreaPostListModel areaPostListModel = this.areaPostListModels.get(i);
                SimulationQueryModel simulationQueryModelTemp = new SimulationQueryModel();
                simulationQueryModelTemp.setGroupFlag(areaPostList_key);
                simulationQueryModelTemp.setDataId(areaPostListModel.getPostId());
                simulationQueryModelTemp.setGroupIndex(i);
                simulationQueryModelTemp.setSelectFlag(false);
                if (choiceMap.containsKey(areaPostList_key)) {
                    // The stored value is a row position that counts the header, so item i matches
                    // i + 1: a stored 3 selects item 2. A stored 0 matches no item.
                    if (i == Float.valueOf(String.valueOf(choiceMap.get(areaPostList_key))).intValue() - 1) {
                        simulationQueryModelTemp.setSelectFlag(true);
                    }
                }
                simulationQueryModelTemp.setViewType(2);
                simulationQueryModelTemp.setRightShow(false);
                simulationQueryModelTemp.setTitleName(areaPostListModel.getPostName());
                areaPostListModels_simulationQueryModels.add(simulationQueryModelTemp);
            }
        }
    }

    public List<AreaIndustryTreeModel> getAreaIndustryTreeModels() {
        return areaIndustryTreeModels;
    }

    /**
     * Adds one viewType 3 row titled choiceName near the item at groupIndex. When refreshFlag is
     * true and a "_map" entry is already recorded, it adds nothing, because that row is already
     * present.
     */
    public void dialog_areaIndustryTreeModels_simulationQueryModels_push(int groupIndex, String choiceName, boolean refreshFlag) {
        if ((dialogChoiceMap.containsKey(areaIndustryTree_key + dialogChoiceMap_key) && refreshFlag)) {
            return;
        }
        SimulationQueryModel simulationQueryModelTemp = new SimulationQueryModel();
        simulationQueryModelTemp.setGroupFlag(areaIndustryTree_key);
        simulationQueryModelTemp.setSelectFlag(false);
        simulationQueryModelTemp.setViewType(3);
        simulationQueryModelTemp.setRightShow(false);
        simulationQueryModelTemp.setTitleName(choiceName);
        // 插入到所在行之后
        if ((groupIndex + 1) % 2 != 0) {
            // Items are paired as (0,1), (2,3) and so on. An even groupIndex inserts after its odd
            // partner when that partner exists, otherwise right after the item. With groupIndex 4
            // and items 0 to 4 (size 6), 6 is below 7, so the row lands at position 6, after item
            // 4. An odd index such as 1 inserts at 3, after item 1.
            if (areaIndustryTreeModels_simulationQueryModels.size() >= (groupIndex + 3)) {
                // The new row's groupIndex is set to its insertion position, not to an item index.
                simulationQueryModelTemp.setGroupIndex((groupIndex + 1) + 2);
                areaIndustryTreeModels_simulationQueryModels.add(groupIndex + 1 + 2, simulationQueryModelTemp);
            } else {
                simulationQueryModelTemp.setGroupIndex(groupIndex + 2);
                areaIndustryTreeModels_simulationQueryModels.add(groupIndex + 2, simulationQueryModelTemp);
            }
        } else {
            simulationQueryModelTemp.setGroupIndex(groupIndex + 2);
            areaIndustryTreeModels_simulationQueryModels.add(groupIndex + 2, simulationQueryModelTemp);
        }
    }

    /**
     * Acts only when a "_map" entry exists; it then drops both dialog entries for the group and
     * deletes every viewType 3 row, not just the first.
     */
    public void dialog_areaIndustryTreeModels_simulationQueryModels_remove() {
        if (dialogChoiceMap.containsKey(areaIndustryTree_key + dialogChoiceMap_key)) {
            dialogChoiceMap.remove(areaIndustryTree_key + dialogChoiceMap_key);
            dialogChoiceMap.remove(areaIndustryTree_key + dialogChoiceList_key);
            Iterator<SimulationQueryModel> iterator = areaIndustryTreeModels_simulationQueryModels.iterator();
            while (iterator.hasNext()) {
                if (3 == iterator.next().getViewType()) {
                    iterator.remove();
                }
            }
        }
    }

    public List<SimulationQueryModel> getAreaIndustryTreeModels_simulationQueryModels() {
        return areaIndustryTreeModels_simulationQueryModels;
    }

    /**
     * Same order as the post loader: drop the choice, clear the rows, then request with
     * trainTypeId.
     */
    public void areaIndustryTreeModelsInit(String areaId) {
        String trainType_key = areaIndustryTree_key;
        choiceMapRemove(trainType_key);
        setAreaIndustryTreeModels(null);
        areaIndustryTree(areaId, trainTypeId);
    }

    /**
     * Clearing the rows also discards any viewType 3 row; the "_map" check at the end adds it
     * back.
     */
    public void setAreaIndustryTreeModels(List<AreaIndustryTreeModel> areaIndustryTreeModels) {
        this.areaIndustryTreeModels.clear();
        if (null != areaIndustryTreeModels) {
            this.areaIndustryTreeModels.addAll(areaIndustryTreeModels);
        }

        areaIndustryTreeModels_simulationQueryModels.clear();
        if ((null != this.areaIndustryTreeModels) && (this.areaIndustryTreeModels.size() > 0)) {
            SimulationQueryModel simulationQueryModel = new SimulationQueryModel();
            simulationQueryModel.setGroupFlag(areaIndustryTree_key);
            simulationQueryModel.setGroupIndex(-1);
            simulationQueryModel.setSelectFlag(false);
            simulationQueryModel.setViewType(1);
            simulationQueryModel.setRightShow(false);
            simulationQueryModel.setTitleName(areaIndustryTree_key);
            areaIndustryTreeModels_simulationQueryModels.add(simulationQueryModel);

            for (int i = 0; i < this.areaIndustryTreeModels.size(); i++) {
                AreaIndustryTreeModel industryTreeModel = this.areaIndustryTreeModels.get(i);
                SimulationQueryModel simulationQueryModelTemp = new SimulationQueryModel();
                simulationQueryModelTemp.setGroupFlag(areaIndustryTree_key);
                simulationQueryModelTemp.setDataId(industryTreeModel.getId());
                simulationQueryModelTemp.setGroupIndex(i);
                simulationQueryModelTemp.setSelectFlag(false);
                if (choiceMap.containsKey(areaIndustryTree_key)) {
                    // Uses the same position rule as the post rows: a stored 2 selects item 1.
                    if (i == Float.valueOf(String.valueOf(choiceMap.get(areaIndustryTree_key))).intValue() - 1) {
                        simulationQueryModelTemp.setSelectFlag(true);
                    }
                }
                simulationQueryModelTemp.setViewType(2);
                // The arrow is shown only for nodes that have child nodes.
                if ((null != industryTreeModel.getChildren()) && (industryTreeModel.getChildren().size() > 0)) {
                    simulationQueryModelTemp.setRightShow(true);
                } else {
                    simulationQueryModelTemp.setRightShow(false);
                }
                simulationQueryModelTemp.setTitleName(industryTreeModel.getLabel());
                areaIndustryTreeModels_simulationQueryModels.add(simulationQueryModelTemp);
            }

            // Re-inserts the dialog row from the stored map, passing refreshFlag false so the
            // guard in the push method does not skip it. A stored "groupIndex" of 2.0 is parsed
            // through Float and becomes 2.
            if (dialogChoiceMap.containsKey(areaIndustryTree_key + dialogChoiceMap_key)) {
                Map<String, Object> stringObjectMap = (Map<String, Object>) dialogChoiceMap.get(areaIndustryTree_key + dialogChoiceMap_key);
                dialog_areaIndustryTreeModels_simulationQueryModels_push(
                        Float.valueOf(String.valueOf(stringObjectMap.get("groupIndex"))).intValue(), String.valueOf(stringObjectMap.get("choiceName")), false);
            }
        }

    }

    public List<AreaOccupationTreeModel> getAreaOccupationTreeModels() {
        return areaOccupationTreeModels;
    }

    /**
     * Works like the industry push method, but on the occupation rows and the occupation "_map"
     * entry.
     */
    public void dialog_areaOccupationTreeModels_simulationQueryModels_push(int groupIndex, String choiceName, boolean refreshFlag) {
        if ((dialogChoiceMap.containsKey(areaOccupationTree_key + dialogChoiceMap_key) && refreshFlag)) {
            return;
        }
        SimulationQueryModel simulationQueryModelTemp = new SimulationQueryModel();
        simulationQueryModelTemp.setGroupFlag(areaOccupationTree_key);
        simulationQueryModelTemp.setSelectFlag(false);
        simulationQueryModelTemp.setViewType(3);
        simulationQueryModelTemp.setRightShow(false);
        simulationQueryModelTemp.setTitleName(choiceName);
        // 插入到所在行之后
        if ((groupIndex + 1) % 2 != 0) {
            // The row goes after the partner only when the list size is at least groupIndex + 3.
            // With groupIndex 2 and items 0 to 3 (size 5), it lands at position 5, after item 3.
            if (areaOccupationTreeModels_simulationQueryModels.size() >= (groupIndex + 3)) {
                // The row's groupIndex is its insertion position, as in the industry version.
                simulationQueryModelTemp.setGroupIndex((groupIndex + 1) + 2);
                areaOccupationTreeModels_simulationQueryModels.add(groupIndex + 1 + 2, simulationQueryModelTemp);
            } else {
                simulationQueryModelTemp.setGroupIndex(groupIndex + 2);
                areaOccupationTreeModels_simulationQueryModels.add(groupIndex + 2, simulationQueryModelTemp);
            }
        } else {
            simulationQueryModelTemp.setGroupIndex(groupIndex + 2);
            areaOccupationTreeModels_simulationQueryModels.add(groupIndex + 2, simulationQueryModelTemp);
        }
    }

    /**
     * Drops both occupation dialog entries and every viewType 3 occupation row, but only when a
     * "_map" entry exists.
     */
    public void dialog_areaOccupationTreeModels_simulationQueryModels_remove() {
        if (dialogChoiceMap.containsKey(areaOccupationTree_key + dialogChoiceMap_key)) {
            dialogChoiceMap.remove(areaOccupationTree_key + dialogChoiceMap_key);
            dialogChoiceMap.remove(areaOccupationTree_key + dialogChoiceList_key);
            Iterator<SimulationQueryModel> iterator = areaOccupationTreeModels_simulationQueryModels.iterator();
            while (iterator.hasNext()) {
                if (3 == iterator.next().getViewType()) {
                    iterator.remove();
                }
            }
        }
    }

    public List<SimulationQueryModel> getAreaOccupationTreeModels_simulationQueryModels() {
        return areaOccupationTreeModels_simulationQueryModels;
    }

    /**
     * Requests occupations for the given industryId as well as the area and trainTypeId, after
     * dropping the occupation choice and rows.
     */
    public void areaOccupationTreeModelsInit(String areaId, String industryId) {
        String trainType_key = areaOccupationTree_key;
        choiceMapRemove(trainType_key);
        setAreaOccupationTreeModels(null);
        areaOccupationTree(areaId, industryId, trainTypeId);
    }

    /**
     * Rebuilds the occupation rows; null or empty input leaves none, and any recorded dialog row
     * is re-added at the end.
     */
    public void setAreaOccupationTreeModels(List<AreaOccupationTreeModel> areaOccupationTreeModels) {
        this.areaOccupationTreeModels.clear();
        if (null != areaOccupationTreeModels) {
            this.areaOccupationTreeModels.addAll(areaOccupationTreeModels);
        }

        areaOccupationTreeModels_simulationQueryModels.clear();
        if ((null != this.areaOccupationTreeModels) && (this.areaOccupationTreeModels.size() > 0)) {
            SimulationQueryModel simulationQueryModel = new SimulationQueryModel();
            simulationQueryModel.setGroupFlag(areaOccupationTree_key);
            simulationQueryModel.setGroupIndex(-1);
            simulationQueryModel.setSelectFlag(false);
            simulationQueryModel.setViewType(1);
            simulationQueryModel.setRightShow(false);
            simulationQueryModel.setTitleName(areaOccupationTree_key);
            areaOccupationTreeModels_simulationQueryModels.add(simulationQueryModel);

            for (int i = 0; i < this.areaOccupationTreeModels.size(); i++) {
                AreaOccupationTreeModel areaOccupationTreeModel = this.areaOccupationTreeModels.get(i);
                SimulationQueryModel simulationQueryModelTemp = new SimulationQueryModel();
                simulationQueryModelTemp.setGroupFlag(areaOccupationTree_key);
                simulationQueryModelTemp.setDataId(areaOccupationTreeModel.getId());
                simulationQueryModelTemp.setGroupIndex(i);
                simulationQueryModelTemp.setSelectFlag(false);
                if (choiceMap.containsKey(areaOccupationTree_key)) {
                    if (i == Float.valueOf(String.valueOf(choiceMap.get(areaOccupationTree_key))).intValue() - 1) {
                        simulationQueryModelTemp.setSelectFlag(true);
                    }
                }
                simulationQueryModelTemp.setViewType(2);
                if ((null != areaOccupationTreeModel.getChildren()) && (areaOccupationTreeModel.getChildren().size() > 0)) {
                    simulationQueryModelTemp.setRightShow(true);
                } else {
                    simulationQueryModelTemp.setRightShow(false);
                }
                simulationQueryModelTemp.setTitleName(areaOccupationTreeModel.getLabel());
                areaOccupationTreeModels_simulationQueryModels.add(simulationQueryModelTemp);
            }

            // Restores the occupation dialog row after the rebuild, parsing groupIndex through
            // Float as the industry version does.
            if (dialogChoiceMap.containsKey(areaOccupationTree_key + dialogChoiceMap_key)) {
                Map<String, Object> stringObjectMap = (Map<String, Object>) dialogChoiceMap.get(areaOccupationTree_key + dialogChoiceMap_key);
                dialog_areaOccupationTreeModels_simulationQueryModels_push(
                        Float.valueOf(String.valueOf(stringObjectMap.get("groupIndex"))).intValue(), String.valueOf(stringObjectMap.get("choiceName")), false);
            }
        }

    }

    public List<AreaTrainLevelListModel> getAreaTrainLevelListModels() {
        return areaTrainLevelListModels;
    }

    public List<SimulationQueryModel> getAreaTrainLevelListModels_simulationQueryModels() {
        return areaTrainLevelListModels_simulationQueryModels;
    }

    /**
     * Drops the level choice and rows, then requests levels for the area and trainTypeId.
     */
    public void areaTrainLevelListModelsInit(String areaId) {
        String trainType_key = areaTrainLevelList_key;
        choiceMapRemove(trainType_key);
        setAreaTrainLevelListModels(null);
        areaTrainLevelList(areaId, trainTypeId);
    }

    /**
     * Header row then one row per level, with no arrow; null or empty input leaves no rows.
     */
    public void setAreaTrainLevelListModels(List<AreaTrainLevelListModel> areaTrainLevelListModels) {
        this.areaTrainLevelListModels.clear();
        if (null != areaTrainLevelListModels) {
            this.areaTrainLevelListModels.addAll(areaTrainLevelListModels);
        }

        areaTrainLevelListModels_simulationQueryModels.clear();
        if ((null != this.areaTrainLevelListModels) && (this.areaTrainLevelListModels.size() > 0)) {
            SimulationQueryModel simulationQueryModel = new SimulationQueryModel();
            simulationQueryModel.setGroupFlag(areaTrainLevelList_key);
            simulationQueryModel.setGroupIndex(-1);
            simulationQueryModel.setSelectFlag(false);
            simulationQueryModel.setViewType(1);
            simulationQueryModel.setRightShow(false);
            simulationQueryModel.setTitleName(areaTrainLevelList_key);
            areaTrainLevelListModels_simulationQueryModels.add(simulationQueryModel);

            for (int i = 0; i < this.areaTrainLevelListModels.size(); i++) {
                AreaTrainLevelListModel areaTrainLevelListModel = this.areaTrainLevelListModels.get(i);
                SimulationQueryModel simulationQueryModelTemp = new SimulationQueryModel();
                simulationQueryModelTemp.setGroupFlag(areaTrainLevelList_key);
                simulationQueryModelTemp.setDataId(areaTrainLevelListModel.getTrainLevelId());
                simulationQueryModelTemp.setGroupIndex(i);
                simulationQueryModelTemp.setSelectFlag(false);
                if (choiceMap.containsKey(areaTrainLevelList_key)) {
                    // A stored 1 selects the first level, because the header takes position 0.
                    if (i == Float.valueOf(String.valueOf(choiceMap.get(areaTrainLevelList_key))).intValue() - 1) {
                        simulationQueryModelTemp.setSelectFlag(true);
                    }
                }
                simulationQueryModelTemp.setViewType(2);
                simulationQueryModelTemp.setRightShow(false);
                simulationQueryModelTemp.setTitleName(areaTrainLevelListModel.getTrainLevelName());
                areaTrainLevelListModels_simulationQueryModels.add(simulationQueryModelTemp);
            }
        }
    }

    public List<SimulationQueryModel> getSimulationQueryModels() {
        return simulationQueryModels;
    }

    /**
     * The LiveData objects come from the repository, so each getter returns whatever instance the
     * repository holds.
     */
    public MutableLiveData<SmartRes<List<AreaTrainTypeTreeModel>>> getAreaTrainTypeTreeModelLiveData() {
        return mRepository.getAreaTrainTypeTreeModelLiveData();
    }

    /**
     * Unlike the other requests, this one takes no area or training-type argument.
     */
    public void areaTrainTypeTree() {
        mRepository.areaTrainTypeTree();
    }

    public MutableLiveData<SmartRes<List<AreaPostListModel>>> getAreaPostListModelLiveData() {
        return mRepository.getAreaPostListModelLiveData();
    }

    /**
     * The trainTypeId parameter hides the field; the Init method passes the field in.
     */
    public void areaPostList(String areaId, String trainTypeId) {
        mRepository.areaPostList(areaId, trainTypeId);
    }

    public MutableLiveData<SmartRes<List<AreaIndustryTreeModel>>> getAreaIndustryTreeModelLiveData() {
        return mRepository.getAreaIndustryTreeModelLiveData();
    }

    public void areaIndustryTree(String areaId, String trainTypeId) {
        mRepository.areaIndustryTree(areaId, trainTypeId);
    }

    public MutableLiveData<SmartRes<List<AreaOccupationTreeModel>>> getAreaOccupationTreeModelLiveData() {
        return mRepository.getAreaOccupationTreeModelLiveData();
    }

    /**
     * Passes the three ids through to the repository in the order given.
     */
    public void areaOccupationTree(String areaId, String industryId, String trainTypeId) {
        mRepository.areaOccupationTree(areaId, industryId, trainTypeId);
    }

    public MutableLiveData<SmartRes<List<AreaTrainLevelListModel>>> getAreaTrainLevelListModelLiveData() {
        return mRepository.getAreaTrainLevelListModelLiveData();
    }

    public void areaTrainLevelList(String areaId, String trainTypeId) {
        mRepository.areaTrainLevelList(areaId, trainTypeId);
    }
}
