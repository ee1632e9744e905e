/*
 * Tracks a DiskCache directory in memory: last-use times in fileTimes, sizes in fileSizes, and
 * running totals in totalSize and fileCount. addFile runs after each write and evicts the file
 * with the oldest time until the new file fits both the count limit and the byte limit. touchFile
 * refreshes a file's time on each read. The constructor starts a background scan of existing
 * files, so the totals may be incomplete right after construction.
 */
package org.elrovex;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class DiskCacheStore {
	final DiskCache cache;
	final Map<File, Long> fileTimes;
	private final Map<File, Long> fileSizes = Collections.synchronizedMap(new HashMap<File, Long>());
	protected File directory;
	private final long maxSize;
	private final int maxCount;
	final AtomicLong totalSize;
	final AtomicInteger fileCount;

	DiskCacheStore(DiskCache cache, File cacheDir, long maxCacheSize, int maxFileCount) {
		this.cache = cache;
		this.fileTimes = Collections.synchronizedMap(new HashMap<File, Long>());
		this.directory = cacheDir;
		this.maxSize = maxCacheSize;
		this.maxCount = maxFileCount;
		this.totalSize = new AtomicLong();
		this.fileCount = new AtomicInteger();
		startScan();
	}

	File touchFile(String key) {
		File file = fileFor(key);
		Long timeStamp = System.currentTimeMillis();
		file.setLastModified(timeStamp);
		fileTimes.put(file, timeStamp);
		return file;
	}

	private void startScan() {
		new Thread(new CacheIndexLoader(this)).start();
	}

	void addFile(File file) {
		// A rewritten file is first taken out of the totals, so its old size and its count are not
		// counted twice.
		Long oldSize = fileSizes.remove(file);
		if (fileTimes.remove(file) != null) {
			fileCount.addAndGet(-1);
			if (oldSize != null) {
				totalSize.addAndGet(-oldSize);
			}
		}
		// 文件数目检查
		int count = fileCount.get();
		// For example, with maxCount 3 and three tracked files, one file is evicted before the
		// count rises back to 3.
		while (count + 1 > maxCount) {
			long size = evictOldest();
			totalSize.addAndGet(-size);
			count = fileCount.addAndGet(-1);
		}
		fileCount.addAndGet(1);
		// 容量检查
		long size = fileSize(file);
		long total = totalSize.get();
		// Stops once nothing is left to evict, so a single file larger than maxSize is still
		// added.
		while (total + size > maxSize && !fileTimes.isEmpty()) {
			long removed = evictOldest();
			total = totalSize.addAndGet(-removed);
		}
		total = totalSize.addAndGet(size);
		// 记录文件添加时间
		Long timeStamp = System.currentTimeMillis();
		file.setLastModified(timeStamp);
		fileTimes.put(file, timeStamp);
		fileSizes.put(file, size);
	}

	private long evictOldest() {
		long removedSize=0;
		if(!fileTimes.isEmpty()) {
			Set<Map.Entry<File, Long>> set = fileTimes.entrySet();
			File oldestEntry = null;
			Long oldestTimeStamp = null;
			// Iterating a synchronizedMap's entry set requires holding the map's lock.
			synchronized (fileTimes) {
				for (Map.Entry<File, Long> entry : set) {
					if (oldestEntry == null) {
						oldestEntry = entry.getKey();
						oldestTimeStamp = entry.getValue();
					} else {
						Long timeStamp = entry.getValue();
						if (timeStamp < oldestTimeStamp) {
							oldestEntry = entry.getKey();
							oldestTimeStamp = timeStamp;
						}
					}
				}
			}
			
			removedSize = fileSize(oldestEntry);
			
			if (oldestEntry.delete() || !oldestEntry.exists()) {
				// An entry whose file cannot be deleted stays in the map.
				fileTimes.remove(oldestEntry);
				fileSizes.remove(oldestEntry);
			}
		}
		
		return removedSize;
	}

	long fileSize(File fle) {
		return fle.length();
	}

	File fileFor(String str) {
		// The file name is the key's hashCode, so two keys with equal hash codes share one file.
		return new File(directory, str.hashCode() + "");
	}

	final boolean remove(String s1) {
		File file = fileFor(s1);
		long size = fileSize(file);
		// The totals change only if the file was both deleted and tracked.
		boolean deleted = file.delete();
		fileSizes.remove(file);
		if (deleted && fileTimes.remove(file) != null) {
			totalSize.addAndGet(-size);
			fileCount.addAndGet(-1);
		}
		return deleted;
	}
}
