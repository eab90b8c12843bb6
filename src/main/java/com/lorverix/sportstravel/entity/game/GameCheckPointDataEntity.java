/*
 * Describes one game checkpoint: its place, progress status, prompt and dialogue ids, hiding data
 * and its attached task. Every field is set and read back unchanged through an accessor pair, with
 * no validation and no field derived from another. The three int constants name values for
 * taskType and hidden. GameEntity holds these checkpoints in checkPointList.
 */
package com.lorverix.sportstravel.entity.game;

import java.io.Serializable;

/**
 * No field is transient, so Java serialization also writes distance, even though its field comment
 * marks it as a computed temporary value.
 */
public class GameCheckPointDataEntity implements Serializable
{
    /**
     * 任务类型：线下；隐藏任务为线下任务类型
     */
    public static final int TASK_TYPE_OFFLINE = 0;

    /**
     * 任务类型：线上
     */
    public static final int TASK_TYPE_ONLINE = 1;

    /**
     * 点位状态：隐藏
     */
    public static final int CHECKPOINT_HIDDEN = 1;

    /**
     * id
     */
    String id;

    /**
     * 景点id
     */
    String spotId;

    /**
     * 点位名字
     */
    String name;

    /**
     * 经度
     */
    double lng;

    /**
     * 纬度
     */
    double lat;

    /**
     * 距离（计算出来的临时参数）
     */
    int distance;

    /**
     * 游戏开始成功前状态（0初始状态，1已触发提示框，2已领取，3已通过对话，4已锁定，5已开启计时，6已过期）
     */
    int status;

    /**
     * 提示框id
     */
    int promptId;

    /**
     * 对话框id
     */
    int dialogueId;

    /**
     * 排序
     */
    int sort;

    /**
     * 线索（隐藏任务类型0：线下任务）
     */
    String clueUrl;

    /**
     * 按钮闪动（0不闪动，1闪动）
     */
    int buttonShine;

    /**
     * 隐藏
     */
    int hidden;

    /**
     * 景点图片
     */
    String spotImg;

    /**
     * 隐藏等级
     */
    float hiddenLevel;

    /**
     * 所处范围（1在范围内，0不在范围内）
     */
    int locationFlag;

    /**
     * 过期时间
     */
    int overTime;

    /**
     * 任务目标id（线下任务类型0：线索id，线上任务类型1：地图id）
     */
    String targetId;

    /**
     * 任务名称
     */
    String taskName;

    /**
     * 任务类型（0：线下（隐藏任务为线下任务类型），1：线上）
     */
    int taskType;

    /**
     * 任务内容
     */
    String taskContentTop;

    /**
     * 任务内容
     */
    String taskContentBottom;

    /**
     * 任务中心图标类型(0：通用，1：定制)
     */
    String taskCenterPic;

    /**
     * 任务按钮类型（1：前往，2：已完成，3：已完成需替换看）
     */
    String taskBtnContent;

    /**
     * 找到我任务UnityID（针对找到我任务类型UnityID）
     */
    String unityImage;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getSpotId()
    {
        return spotId;
    }

    public void setSpotId(String spotId)
    {
        this.spotId = spotId;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Coordinates are stored as the doubles passed in; nothing here checks their range or derives
     * distance from them.
     */
    public double getLng()
    {
        return lng;
    }

    public void setLng(double lng)
    {
        this.lng = lng;
    }

    public double getLat()
    {
        return lat;
    }

    public void setLat(double lat)
    {
        this.lat = lat;
    }

    /**
     * distance is an int, so a caller with a computed double must cast it first; for example,
     * (int) 152.7 stores 152.
     */
    public int getDistance()
    {
        return distance;
    }

    public void setDistance(int distance)
    {
        this.distance = distance;
    }

    /**
     * Returns the raw status code; no order of transitions is enforced, so any int, even one
     * outside the listed codes, can be set.
     */
    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    /**
     * promptId and dialogueId are bare ints with no object link, and no lookup is done here.
     */
    public int getPromptId()
    {
        return promptId;
    }

    public void setPromptId(int promptId)
    {
        this.promptId = promptId;
    }

    public int getDialogueId()
    {
        return dialogueId;
    }

    public void setDialogueId(int dialogueId)
    {
        this.dialogueId = dialogueId;
    }

    public int getSort()
    {
        return sort;
    }

    public void setSort(int sort)
    {
        this.sort = sort;
    }

    public String getClueUrl()
    {
        return clueUrl;
    }

    public void setClueUrl(String clueUrl)
    {
        this.clueUrl = clueUrl;
    }

    public int getButtonShine()
    {
        return buttonShine;
    }

    public void setButtonShine(int buttonShine)
    {
        this.buttonShine = buttonShine;
    }

    /**
     * Compare with CHECKPOINT_HIDDEN (1). An unset field reads 0, so a checkpoint counts as hidden
     * only if hidden was set to 1.
     */
    public int getHidden()
    {
        return hidden;
    }

    public void setHidden(int hidden)
    {
        this.hidden = hidden;
    }

    public String getSpotImg()
    {
        return spotImg;
    }

    public void setSpotImg(String spotImg)
    {
        this.spotImg = spotImg;
    }

    public float getHiddenLevel()
    {
        return hiddenLevel;
    }

    public void setHiddenLevel(float hiddenLevel)
    {
        this.hiddenLevel = hiddenLevel;
    }

    public int getLocationFlag()
    {
        return locationFlag;
    }

    public void setLocationFlag(int locationFlag)
    {
        this.locationFlag = locationFlag;
    }

    public int getOverTime()
    {
        return overTime;
    }

    public void setOverTime(int overTime)
    {
        this.overTime = overTime;
    }

    /**
     * The kind of id held here depends on taskType, so read it together with getTaskType().
     */
    public String getTargetId()
    {
        return targetId;
    }

    public void setTargetId(String targetId)
    {
        this.targetId = targetId;
    }

    public String getTaskName()
    {
        return taskName;
    }

    public void setTaskName(String taskName)
    {
        this.taskName = taskName;
    }

    /**
     * Compare with TASK_TYPE_OFFLINE (0) or TASK_TYPE_ONLINE (1); an unset field reads 0 and
     * therefore matches offline.
     */
    public int getTaskType()
    {
        return taskType;
    }

    public void setTaskType(int taskType)
    {
        this.taskType = taskType;
    }

    public String getTaskContentTop()
    {
        return taskContentTop;
    }

    public void setTaskContentTop(String taskContentTop)
    {
        this.taskContentTop = taskContentTop;
    }

    public String getTaskContentBottom()
    {
        return taskContentBottom;
    }

    public void setTaskContentBottom(String taskContentBottom)
    {
        this.taskContentBottom = taskContentBottom;
    }

    /**
     * Stored as a String although its values are the codes 0 and 1, so compare with "0" and "1",
     * not with ints; null when unset.
     */
    public String getTaskCenterPic()
    {
        return taskCenterPic;
    }

    public void setTaskCenterPic(String taskCenterPic)
    {
        this.taskCenterPic = taskCenterPic;
    }

    /**
     * Also a String holding numeric codes; writing "2".equals(getTaskBtnContent()) compares safely
     * even when the field is null.
     */
    public String getTaskBtnContent()
    {
        return taskBtnContent;
    }

    public void setTaskBtnContent(String taskBtnContent)
    {
        this.taskBtnContent = taskBtnContent;
    }

    public String getUnityImage()
    {
        return unityImage;
    }

    public void setUnityImage(String unityImage)
    {
        this.unityImage = unityImage;
    }
}
