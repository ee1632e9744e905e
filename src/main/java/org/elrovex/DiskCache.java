/*
 * String and JSON cache that stores one file per key in a directory, with one shared instance per
 * directory and process id. write stores the content and registers the file with DiskCacheStore,
 * which enforces the count and size limits by evicting the least recently used files. read joins
 * the file's lines, removes expired entries through CacheEntryParser, and returns the text without
 * its timestamp header. Only content written with that header can expire.
 */
package org.elrovex;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 文件缓存
 * 
 * 每个进程需要独立的缓存实例
 *
 */
public class DiskCache {
	/**
	 * Keyed by the absolute directory path plus an underscore and the process id, so each process
	 * gets its own instance per directory.
	 */
	private static Map<String,DiskCache> instances = new HashMap<String, DiskCache>();
	
	private DiskCacheStore store;
	
	private DiskCache(File cacheDir, long maxDiskCacheSize, int maxDiskCacheTime) {
		if(!cacheDir.exists() && !cacheDir.mkdirs()) {
			throw new RuntimeException("can't make dirs in " + cacheDir.getAbsolutePath());
		}
		
		store = new DiskCacheStore(this, cacheDir, maxDiskCacheSize, maxDiskCacheTime);
	}
	
	
	private static String getProcessSuffix() {
		return "_"+android.os.Process.myPid();
	}
	
	public static DiskCache open(final File cacheDir) {
		// Defaults to a 50,000,000-byte size limit and an effectively unlimited file count.
		return open(cacheDir, 50000000, Integer.MAX_VALUE);
	}
	
	/**
	 * 打开缓存，同进程相同路径缓存实例唯一
	 * 
	 * @param cacheDir 路径
	 * @param maxDiskCacheSize 总大小限制
	 * @param maxDiskCacheTime 数目限制
	 * @return 缓存实例
	 */
	public static DiskCache open(File cacheDir,long maxDiskCacheSize, int maxDiskCacheTime) {
		DiskCache instance = instances.get(cacheDir.getAbsoluteFile()+getProcessSuffix());
		// Once an instance exists for this directory in this process, the limits passed to later
		// calls are ignored. The third argument becomes DiskCacheStore's maximum file count.
		if(instance == null) {
			instance = new DiskCache(cacheDir,maxDiskCacheSize, maxDiskCacheTime);
			instances.put(cacheDir.getAbsolutePath()+getProcessSuffix(),instance);
		}
		return instance;
	}
	
	/**
	 * 读取字符串
	 * @param key key
	 * @return 字符串或者null
	 */
	public String read(String key) {
		File cacheFile = store.fileFor(key);
		
		String str = null;
		
		if(cacheFile.exists()) {
			// A read counts as use: the file's time is refreshed, so eviction treats it as
			// recently used.
			cacheFile = store.touchFile(key);
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new FileReader(cacheFile));
				String line;
				String content = "";
				// readLine drops line breaks, so multi-line content comes back joined without
				// them.
				while( (line = reader.readLine()) != null) {
					content += line;
				}
				
				if(!CacheEntryParser.isStringExpired(content)) {
					str = CacheEntryParser.stripHeader(content);
				} else {
					// An expired entry is deleted and the method returns null.
					remove(key);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}finally {
				try {
					if(reader != null) {
						reader.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return str;
	}
	
	/**
	 * 写字符串
	 * @param key key
	 * @param content 内容
	 */
	public void write(String key, String content) {
		File file = store.fileFor(key);
		
		BufferedWriter writer = null;
		try {
			// FileWriter without append mode replaces any earlier content stored for the key.
			writer = new BufferedWriter(new FileWriter(file),1024);
			writer.write(content);
		} catch (IOException e) {
			e.printStackTrace();
		}finally {
			try {
				if(writer != null) {
					writer.flush();
					writer.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Runs even if the write failed. addFile makes room for the file and records its current
		// length.
		store.addFile(file);
	}
	
	/**
	 * 写json字符串
	 * @param key key
	 * @param json json
	 */
	public void write(String key,JSONObject json) {
		write(key, json.toString());
	}
	
	/**
	 * 读取json 
	 * @param key key
	 * @return json or null
	 */
	public JSONObject readJson(String key) {
		String str = read(key);
		JSONObject json = null;
		if(str != null) {
			try {
				// Content that is not valid JSON yields null, the same result as a missing key.
				json = new JSONObject(str);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return  json;
	}
	
	/**
	 * 删除缓存
	 * @param key key
	 * @return 是否确实删除文件
	 */
	public boolean remove(String key) {
		// Returns false when no file existed for the key or it could not be deleted.
		return store.remove(key);
	}
}
