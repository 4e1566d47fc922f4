/*
 * Collects device details into one key=value string, joining pairs with a second delimiter; these
 * are "=" and "&" unless the constructor supplies others. GetPhoneInfo resets the buffer, then
 * appends device flag, screen size, model, API level, release, total memory and CPU ABI in that
 * order. Each call therefore yields a fresh string like devide=1&display=1080x1920&model=... The
 * Activity is needed for its window metrics and to format the memory size.
 */
package com.brivitor.carsticker.client.util;

import android.app.Activity;
import android.os.Build;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class PhoneInfoUtil
{
	/**
	 * 分隔符
	 */
	private String m_delimiter1 = "=";
	private String m_delimiter2 = "&";

	/**
	 * 手机信息
	 */
	private StringBuffer m_phoneinfo = null;

	private Activity m_context = null;

	public PhoneInfoUtil(Activity context)
	{
		m_context = context;
	}
	public PhoneInfoUtil(Activity context,String delimiter1,String delimiter2)
	{
		m_delimiter1 = delimiter1;
		m_delimiter2 = delimiter2;
		m_context = context;
	}

	public String GetPhoneInfo()
	{
		m_phoneinfo = new StringBuffer();
		addString("devide", "1");
		getDisplay();
		addString("model", Build.MODEL);
		addString("api level", Build.VERSION.SDK);
		addString("version", "android " + Build.VERSION.RELEASE);
		addString("memory",getTotalMemory());
		addString("cpu_abi", Build.CPU_ABI);
		return m_phoneinfo.toString();
	}

    /**
     * 获取系统总内存
     *
     * @return 格式化后的系统总内存
     */
    private String getTotalMemory() {
        String path = "/proc/meminfo";//系统内存信息文件
        long initial_memory = 0;

        try {
            FileReader fileReader = new FileReader(path);
            BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);
            // The first line of /proc/meminfo holds total memory, such as "MemTotal: 3809036 kB",
            // which splits on whitespace into label, number and unit. nums[1] times 1024 gives
            // 3900452864 bytes.
            String line = bufferedReader.readLine();//读取meminfo第一行，系统总内存大小
            String[] nums = line.split("\\s+");
            for (String num : nums) {

                Log.i(line, num + "\t");

                initial_memory = Integer.valueOf(nums[1]).intValue() * 1024L;//获得系统总内存，单位是KB，乘以1024转换为Byte
                bufferedReader.close();
            }
        }catch (IOException e){

        }

        // If the file cannot be read, initial_memory stays 0 and a formatted zero size is
        // returned.
        return Formatter.formatFileSize(m_context, initial_memory);//Byte转换为KB或者MB，内存大小规格化
    }

	private void getDisplay()
	{
		DisplayMetrics metrics = new DisplayMetrics();
		m_context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		addString("display", metrics.widthPixels + "x" + metrics.heightPixels);
	}

	private void addString(String key, String value)
	{
		// The separator goes only between pairs, so the string never starts with it.
		if (m_phoneinfo.length() > 0)
			m_phoneinfo.append(m_delimiter2);
		m_phoneinfo.append(key);
		m_phoneinfo.append(m_delimiter1);
		m_phoneinfo.append(value);
	}


    public static boolean isAndroidN() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public static boolean isAndroidO() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
