/*
 * Settings holder read by RKLogger.setLogcatConfig: tag, filter level, whether to save to a file,
 * and the name, count and size of that file plus the pid and tid flags. It can be filled through
 * setters or through LogcatConfigBuilder. build copies every builder field into a new instance, so
 * builder fields never set replace the field defaults with null, 0 or false; for example fileNum
 * becomes 0 instead of 5, and fileName null instead of "Log.txt".
 */
package com.qualerix.logger.manager;

public class LogcatConfig {
    /**
     * 过滤等级
     */
    private int filterLevel;
    /**
     * 标签
     */
    private String module;
    /**
     * 是否保存LOG日志
     */
    private boolean isSaveLogInfo;
    /**
     * 保存的文件名
     */
    private String fileName = "Log.txt";

    /**
     * 存储的文件个数
     */
    private int fileNum = 5;

    /**
     * 单个文件的大小
     */
    private long fileCacheSize = 10 * 1024 * 1024;

    /**
     * 文件保存路径
     */
    private String filePath;

    /**
     * 是否打印 PID
     */
    private boolean isShowPid = false;

    /**
     * 是否打印 TID
     */
    private boolean isShowTid = false;

    /**
     * RKLogger applies this only when it is above 1.
     */
    public int getFilterLevel() {
        return filterLevel;
    }

    /**
     * RKLogger keeps its current tag when this is null or empty.
     */
    public String getModule() {
        return module;
    }

    public boolean isSaveLogInfo() {
        return isSaveLogInfo;
    }

    /**
     * Null or empty makes RKLogger use LogInfo/Log.txt.
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Passed to the writer as maxBackupIndex.
     */
    public int getFileNum() {
        return fileNum;
    }

    /**
     * Passed to the writer as maxFileSize; the default is 10 * 1024 * 1024 = 10,485,760.
     */
    public long getFileCacheSize() {
        return fileCacheSize;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * RKLogger reads both flags only when it first creates the file writer.
     */
    public boolean isShowPid() {
        return isShowPid;
    }

    public boolean isShowTid() {
        return isShowTid;
    }

    public void setFilterLevel(int filterLevel) {
        this.filterLevel = filterLevel;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSaveLogInfo(boolean saveLogInfo) {
        isSaveLogInfo = saveLogInfo;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileNum(int fileNum) {
        this.fileNum = fileNum;
    }

    public void setFileCacheSize(long fileCacheSize) {
        this.fileCacheSize = fileCacheSize;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setShowPid(boolean showPid) {
        isShowPid = showPid;
    }

    public void setShowTid(boolean showTid) {
        isShowTid = showTid;
    }

    public static LogcatConfigBuilder configBuilder() {
        return new LogcatConfigBuilder();
    }

    /**
     * Has no pid or tid setters, so configs it builds keep both flags false.
     */
    public static final class LogcatConfigBuilder {
        private int filterLevel;
        private String tag;
        private boolean isSaveLogInfo;
        private String fileName;
        private int fileNum;
        private long fileCacheSize;
        private String filePath;

        public LogcatConfigBuilder filterLevel(int level) {
            this.filterLevel = level;
            return this;
        }

        public LogcatConfigBuilder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public LogcatConfigBuilder isSaveLogInfo(boolean flag) {
            this.isSaveLogInfo = flag;
            return this;
        }

        public LogcatConfigBuilder fileName(String name) {
            this.fileName = name;
            return this;
        }

        public LogcatConfigBuilder fileNum(int num) {
            this.fileNum = num;
            return this;
        }

        public LogcatConfigBuilder fileCacheSize(long size) {
            this.fileCacheSize = size;
            return this;
        }

        public LogcatConfigBuilder filePath(String path) {
            this.filePath = path;
            return this;
        }

        /**
         * Each call makes a fresh config, so one builder can produce several configs.
         */
        public LogcatConfig build() {
            LogcatConfig logcatConfig = new LogcatConfig();
            logcatConfig.setModule(this.tag);
            logcatConfig.setFilterLevel(this.filterLevel);
            logcatConfig.setSaveLogInfo(this.isSaveLogInfo);
            logcatConfig.setFileCacheSize(this.fileCacheSize);
            logcatConfig.setFileNum(this.fileNum);
            logcatConfig.setFileName(this.fileName);
            logcatConfig.setFilePath(this.filePath);
            return logcatConfig;
        }

    }

}
