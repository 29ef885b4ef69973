/*
 * Reads device facts: memory from /proc/meminfo and ActivityManager, storage via StatFs, the CPU
 * name from /proc/cpuinfo, phone identifiers guarded by READ_PHONE_STATE, and system properties
 * through reflection. Size methods take a Format constant that indexes ARRAY_BASE_DIVIDEND to
 * scale bytes to B, KB, MB or GB. getOS combines several property reads into a vendor-ROM label
 * and caches it in the default SharedPreferences. That store is held in the one static field,
 * mPreferenceManager.
 */
package com.dalteza.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SystemUtil {
    private static final String CPU_INFO = "/proc/cpuinfo";
    private static final String SYSTEM_RAM_INFO_FILE = "/proc/meminfo";
    public static final String UNKNOWN = "unknown";
    // 比率
    private static final float[] ARRAY_BASE_DIVIDEND = {1F, 1024F, 1024 * 1024F, 1024 * 1024 * 1024F}; // 除数
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_HUAWEI_VERSIOIN_CODE = "ro.build.hw_emui_api_level";
    private static final String KEY_HUAWEI_VERSIOIN_NAME = "ro.build.version.emui";
    private static final String KEY_FLYME_SETUP_WIZARD = "ro.meizu.setupwizard.flyme";
    private static final String KEY_FLYME_PUBLISHED = "ro.flyme.published";
    private static final String KEY_DISPLAY_ID = "ro.build.display.id";
    private static final String VALUE_FLYAME_DISPLAY_ID_PREFIX = "Flyme";
    /**
     * Preference key under which getOS stores its first computed label.
     */
    private static final String KEY_OPERATING_SYSTEM = "operation_system";

    private static SharedPreferences mPreferenceManager;

    /**
     * 获取系统总内存
     *
     * @param type 类型 单位B/KB/M/G
     * @return 系统总内存
     */
    public static float getTotalMemory(int type) {
        // Reads only the first line of /proc/meminfo, such as "MemTotal: 3906248 kB". Token 1 is
        // kilobytes, and times 1024L it gives bytes, so type MB yields about 3814.7. If reading
        // fails, 0 is returned.
        String str1 = SYSTEM_RAM_INFO_FILE; // 系统内存信息文件
        String str2 = "";
        long initial_memory = 0;
        try {
            FileReader localFileReader = new FileReader(str1);
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);
            // 读取meminfo第一行，系统总内存大小
            str2 = localBufferedReader.readLine();
            // 获得系统总内存，单位是KB
            initial_memory = Integer.valueOf(str2.split("\\s+")[1]).intValue() * 1024L;
            localBufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return initial_memory / ARRAY_BASE_DIVIDEND[type];
    }

    /**
     * availMem is in bytes, so the same divisor table applies; type MB turns 2147483648 into
     * 2048.0.
     */
    public static float getAvailableMemory(Context mContext, int type) {
        ActivityManager am = (ActivityManager)mContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
       return mi.availMem / ARRAY_BASE_DIVIDEND[type];
    }

    public static String getAndroidVersion(){
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取手机IMEI,需要权限
     * @param mContext
     * @return 有权限则返回设备号,没有读取手机权限则返回-1
     */
    public static String getIMEI(Context mContext){
        // Stays "-1" without READ_PHONE_STATE; with the permission it is whatever getDeviceId
        // returns, which may be null.
        String IMEI = "-1";
        if(hasPermission(mContext, Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            IMEI = tm.getDeviceId(); //获取手机设备号
        }
        return IMEI;
    }

    /** 通过反射调用Build.getString(key)读取系统属性
     * @param key
     */
    public static String getValueByKey(String key){
        String value = null;
        try {
            // Build.getString is a private static method reached by reflection, so the Build
            // instance passed to invoke is ignored. getOS treats both null and "unknown" as an
            // absent property.
            Method get = Build.class.getDeclaredMethod("getString", String.class);
            get.setAccessible(true);
            value = (String) get.invoke(new Build(), key);
            return value;
        } catch (NoSuchMethodException e){
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Reached only when reflection fails, since success returns above, so this always logs
        // null.
        Log.d("hyq", "get display:" + value);
        return value;
    }

    /**
     * 获取手机IMSI，需要权限
     * @param mContext
     * @return 返回IMSI
     */
    public static String getIMSI(Context mContext){
        // Same permission rule as getIMEI; in getCarriers the "-1" fallback falls through to the
        // default label.
        String IMSI = "-1";
        if(hasPermission(mContext, Manifest.permission.READ_PHONE_STATE)){
            TelephonyManager telephonyManager = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
            IMSI = telephonyManager.getSubscriberId(); //获取手机IMSI
        }
        return IMSI;
    }

    /**
     * 获取设备的MAC地址
     * @param mContext
     * @return 设备的MAC地址
     */
    public static String getMacAddress(Context mContext){
        String macAddress = "";
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Empty string when WifiInfo reports no address.
        if(wifiInfo.getMacAddress() != null){
            macAddress = wifiInfo.getMacAddress();
        }
        return macAddress;
    }

    /**
     * 获取当前可用的外部储存空间上限
     * @return 可用的外部储存空间上限,按指定单位返回
     */
    public static float getAvailableExternalStorageSize(int type){
        // Stays 0 when external storage is not mounted. Long getters exist from API 18. Below
        // that, the int values are widened into long variables before multiplying, so the product
        // is computed as a long.
        float availableStorageSize = 0;
        if(externalMemoryAvailable()){
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize;
            long availableBlocks;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = stat.getBlockSizeLong();
                availableBlocks = stat.getAvailableBlocksLong();
            } else {
                blockSize = stat.getBlockSize();
                availableBlocks = stat.getAvailableBlocks();
            }
            availableStorageSize = availableBlocks * blockSize / ARRAY_BASE_DIVIDEND[type];
        }
        return availableStorageSize;
    }

    /**
     * 指定目录的可用空间
     * @param targetPath
     */
    public static long getAvailableSizeInCurrentPath(String targetPath) {
        long availableStorageSize = 0;
        try {
            File path = new File(targetPath);
            StatFs stat = new StatFs(path.getPath());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                availableStorageSize = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
            } else {
                // The cast widens before multiplying, so block size times block count is a long
                // product on older APIs.
                availableStorageSize = (long) stat.getBlockSize() * stat.getAvailableBlocks();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a path StatFs cannot stat, yields 0, the same value as a full
            // disk.
            return 0;
        }
        return availableStorageSize;
    }

    /**
     * 获取储存总量上限
     * @return 外部储存总量上限
     */
    public static long getTotalExternalStorageSize(){
        long totalStorageSize;
        // Returns -1 when storage is not mounted, while the overload taking a type returns 0 in
        // the same case.
        long dataSize = -1;
        if(externalMemoryAvailable()){
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            // The int getters are widened into long variables, so totalBlocks * blockSize is a
            // long product.
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            totalStorageSize = totalBlocks * blockSize;
            dataSize = totalStorageSize;
        }
        return dataSize;
    }

    /**
     * 返回容量指定为单位的数值
     * @param type 单位
     */
    public static float getTotalExternalStorageSize(int type){
        long totalStorageSize;
        float dataSize = 0;
        if(externalMemoryAvailable()){
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            totalStorageSize = totalBlocks * blockSize;
            dataSize = totalStorageSize / ARRAY_BASE_DIVIDEND[type];
        }
        return dataSize;
    }

    /**
     * 判断外部存储是否有效
     * @return true：有效，false：无效
     */
    public static boolean externalMemoryAvailable(){
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取当前器件所使用的CPU名称
     */
    public static String getCPUName(){
        String cpuInfo = null;
        FileReader fr;
        BufferedReader br;
        try {
            fr = new FileReader(CPU_INFO);
            br = new BufferedReader(fr);
            cpuInfo = br.readLine();
            br.close();
            // Splits the first /proc/cpuinfo line at the first colon followed by whitespace and
            // keeps the rest: "Hardware : X" gives "X".
            String[] cpu21 = cpuInfo.split(":\\s+", 2);
            cpuInfo = cpu21[1];
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return cpuInfo;
    }

    /**
     * 获取当前器件品牌名称
     */
    public static String getDeviceBrand(){
        return Build.BRAND;
    }

    /**
     * 获取当前器件型号信息
     */
    public static String getDeviceModel(){
        return Build.MODEL;
    }

    /**
     * 获取系统当前音量
     * @param mContext
     */
    public static int getCurrentSystemVolume(Context mContext){
        // Reads the current STREAM_SYSTEM level, which callers compare against getMaxSystemVolume
        // for the same stream.
        return ((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_SYSTEM);
    }

    /**
     * 获取系统最大音量
     * @param mContext
     */
    public static int getMaxSystemVolume(Context mContext){
        return ((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
    }

    public static String getPhoneNumber(Context mContext) {
        // Three outcomes: "-1" without READ_PHONE_STATE, "" when the line number is null or empty,
        // otherwise the number itself.
        String phoneNumber = "-1";
        if (hasPermission(mContext, Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager tele = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            if(!TextUtils.isEmpty(tele.getLine1Number())){
                phoneNumber = tele.getLine1Number();
            }else{
                phoneNumber = "";
            }
        }
        return phoneNumber;
    }

    public static String getCarriers(Context mContext){
        String IMSI = getIMSI(mContext);
        // Compares the IMSI's leading five digits with fixed codes, where 46000 and 46002 share
        // one label; null, "-1" or any other prefix keeps the default label.
        String Operators = "其他";
        if(IMSI != null){
            if(IMSI.startsWith("46000") || IMSI.startsWith("46002")){
                //中国移动
                Operators = "中国移动";
            }else if(IMSI.startsWith("46001")){
                //中国联通
                Operators = "中国联通";
            }else if(IMSI.startsWith("46003")){
                //中国电信
                Operators = "中国电信";
            }
        }
        return Operators;
    }

    public static boolean hasPermission(Context mContext, String strPermission){
        return ContextCompat.checkSelfPermission(mContext, strPermission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasDeviceCamera(Context mContext){
        return mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    @SuppressLint("CommitPrefEdits")
    public static String getOS(Context mContext){
        // The preferences object is created lazily on the first call and reused afterwards.
        if(mPreferenceManager == null){
            mPreferenceManager = PreferenceManager.getDefaultSharedPreferences(mContext);
        }
        String operatingSystem = "";
        // Once a label is stored, later calls return it without reading properties, so detection
        // runs once until the preferences are cleared.
        if(mPreferenceManager.contains(KEY_OPERATING_SYSTEM)){
            operatingSystem = mPreferenceManager.getString(KEY_OPERATING_SYSTEM, OS.UNKNOWN);
        }else {
            operatingSystem = OS.UNKNOWN;
            String miuiIntVersion = getValueByKey(KEY_MIUI_VERSION_CODE);
            String miuiStrVersion = getValueByKey(KEY_MIUI_VERSION_NAME);
            // Checks run in order and each match overwrites the previous one, so when several
            // properties are set OS.FLYME beats OS.EMUI, which beats OS.MIUI.
            if((miuiIntVersion != null && !OS.UNKNOWN.equals(miuiIntVersion))
                    || (miuiStrVersion != null && !OS.UNKNOWN.equals(miuiStrVersion))){
                operatingSystem = OS.MIUI;
            }
            String emuiIntVersion = getValueByKey(KEY_HUAWEI_VERSIOIN_CODE);
            String emuiStrVersion = getValueByKey(KEY_HUAWEI_VERSIOIN_NAME);
            if((emuiIntVersion != null && !OS.UNKNOWN.equals(emuiIntVersion))
                    || (emuiStrVersion != null && !OS.UNKNOWN.equals(emuiStrVersion))){
                operatingSystem = OS.EMUI;
            }
            String flyMeIntVersion = getValueByKey(KEY_FLYME_SETUP_WIZARD);
            String flyMeStrVersion = getValueByKey(KEY_FLYME_PUBLISHED);
            String flyMeDisplay = getValueByKey(KEY_DISPLAY_ID);
            // The display-id test passes only if ro.build.display.id contains the prefix, compared
            // case-insensitively.
            if((flyMeIntVersion != null && !OS.UNKNOWN.equals(flyMeIntVersion))
                    || (flyMeStrVersion != null && !OS.UNKNOWN.equals(flyMeStrVersion)) ||
                    (flyMeDisplay != null && !OS.UNKNOWN.equals(flyMeDisplay)
                            && flyMeDisplay.toLowerCase().contains(VALUE_FLYAME_DISPLAY_ID_PREFIX.toLowerCase()))){
                operatingSystem = OS.FLYME;
            }
            // commit writes synchronously, so the cached label is stored before this method
            // returns.
            mPreferenceManager.edit().putString(KEY_OPERATING_SYSTEM, operatingSystem).commit();
        }
        return operatingSystem;
    }

    /**
     * Unit indices for the type parameter of the size methods; each value is a position in
     * ARRAY_BASE_DIVIDEND.
     */
    public static final class Format{
        public static final int B = 0;
        public static final int KB = 1;
        public static final int MB = 2;
        public static final int GB = 3;
    }

    /**
     * Source-retained label constants; these strings are what getOS returns and stores.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OS{
        String UNKNOWN = "unknown";
        String FLYME = "flyme";
        String EMUI = "emui";
        String MIUI = "miui";
    }
}
