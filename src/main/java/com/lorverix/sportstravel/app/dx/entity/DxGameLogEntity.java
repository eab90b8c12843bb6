package com.lorverix.sportstravel.app.dx.entity;

import java.util.List;

/**
 * A task of the game log (DirectionalGame/getSpotTaskLog taskList) with its steps. isOpen is
 * the list's own expand state, not server data.
 */
public class DxGameLogEntity {
    private String taskTitle;
    private String end_time;
    private List<SteplistBean> steplist;
    public boolean isOpen;

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public List<SteplistBean> getSteplist() {
        return steplist;
    }

    public void setSteplist(List<SteplistBean> steplist) {
        this.steplist = steplist;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * A step line of the log: text, its kind ("text", "image", "video") and the media
     * addresses (comma separated for images).
     */
    public static class SteplistBean {
        private String content;
        private String type;
        private String url;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
