/*
 * Deletes single files or whole directory trees and creates directory paths. deleteDirectory calls
 * deleteFile for each file and itself for each subdirectory, so children are emptied before their
 * parent is removed.
 */
package com.lorverix.sportstravel.common.utils;

import java.io.File;

public class FilesUtils {
	/**
	 * 删除单个文件
	 * 
	 * @param filePath
	 *            被删除文件的文件名
	 * @return 文件删除成功返回true，否则返回false
	 */
	public static boolean deleteFile(String filePath) {
		File file = new File(filePath);
		// Returns false, after printing a message, when the path is missing or names a directory.
		if (file.exists() && file.isFile()) {
			if (file.delete()) {
				System.out.println("删除单个文件" + filePath + "成功！");
				return true;
			} else {
				System.out.println("删除单个文件" + filePath + "失败！");
				return false;
			}
		} else {
			System.out.println("删除单个文件失败：" + filePath + "不存在！");
			return false;
		}
	}

	/**
	 * 删除目录及目录下的文件
	 * 
	 * @param filePath
	 *            要删除的目录的文件路径
	 * @return 目录删除成功返回true，否则返回false
	 */
	public static boolean deleteDirectory(String filePath) {
		// 如果dir不以文件分隔符结尾，自动添加文件分隔符
		if (!filePath.endsWith(File.separator)) {
			filePath = filePath + File.separator;
		}
		File dirFile = new File(filePath);
		// 如果dir对应的文件不存在，或者不是一个目录，则退出
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			return false;
		}
		boolean flag = true;
		// 删除文件夹下的所有文件(包括子目录)
		File[] files = dirFile.listFiles();
		// Stops at the first child that fails. Earlier deletions stay done and this directory is
		// kept, so part of the tree can remain.
		for (int i = 0; i < files.length; i++) {
			// 删除子文件
			if (files[i].isFile()) {
				flag = deleteFile(files[i].getAbsolutePath());
				if (!flag)
					break;
			} // 删除子目录
			else if (files[i].isDirectory()) {
				flag = deleteDirectory(files[i].getAbsolutePath());
				if (!flag)
					break;
			}
		}
		if (!flag)
			return false;
		// 删除当前目录
		if (dirFile.delete()) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * create the directory path if it does not exist.
	 */
	public static File createFile(String path) {
		File file = new File(path);
		if (!file.exists()) {
			// mkdirs creates the whole path, parents included, as directories, so a path meant for
			// a file becomes a directory. The File is returned whatever mkdirs reports.
			file.mkdirs();
		}
		return file;
	}
}
