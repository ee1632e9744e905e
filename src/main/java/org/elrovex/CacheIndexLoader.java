/*
 * Background scan that seeds a DiskCacheStore from the files already in its directory. It records
 * each file's last-modified time for eviction order and sets the byte and file totals.
 */
package org.elrovex;

import java.io.File;

//加载缓存索引
class CacheIndexLoader implements Runnable{
	
	final DiskCacheStore store;
	
	CacheIndexLoader(DiskCacheStore store){
		this.store=store;
	}
	
	@Override
	public void run() {
		int totalSize=0;
		int count=0;
		File[] files = store.directory.listFiles();
		if(files!=null){
			for(File f:files){
				totalSize += store.fileSize(f);
				count++;
				store.fileTimes.put(f, f.lastModified());
			}
			store.totalSize.set(totalSize);
			store.fileCount.set(count);
		}
	}
}
