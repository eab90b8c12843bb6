// Stand-in for AndroidDownloader's Config (cn.woblog.android:downloader, not served): download
// settings (the app's only use of it is a private method nothing calls).
package cn.woblog.android.downloader.config;

public class Config {

    private int downloadThread;
    private int eachDownloadThread;
    private int connectTimeout;
    private int readTimeout;

    public void setDownloadThread(int downloadThread) {
        this.downloadThread = downloadThread;
    }

    public void setEachDownloadThread(int eachDownloadThread) {
        this.eachDownloadThread = eachDownloadThread;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }
}
