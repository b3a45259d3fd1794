/*
 * Static helpers for the app's file work: resolving paths of picked media, copying streams into
 * app storage, reading bundled assets, writing crash reports, saving images to the shared gallery,
 * extracting file suffixes and reading inventory spreadsheets. The methods that write files share
 * one location rule: use the external app files directory when external storage is mounted,
 * otherwise a subfolder of internal files, falling back to the internal root if that subfolder
 * cannot be made. readExcel passes each cell through getCellFormatValue and returns an ExcelInfo
 * mapping item identifiers to quantities. The context and resources come from Utils rather than
 * from parameters.
 */
package com.daltetix.chadaoforandroid.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.daltetix.chadaoforandroid.bean.ExcelInfo;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * 文件相关工具
 */
public class FileUtil {

    //获取有效的源路径
    public static String getRealPath(LocalMedia media) {
        // When the Q copy path is empty, getPath is used, so every version falls back to the
        // media's original path.
        String realPath;
        // Android Q 及以上优先使用沙盒路径
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            realPath = media.getAndroidQToPath();
            if (Utils.isEmpty(realPath)) {
                realPath = media.getPath();
            }
        } else {
            realPath = media.getPath();
        }
        return realPath;
    }

    public static String getFileName(String path) {
        // Delegates to the utilcode library, which keeps the last path segment; for example,
        // "/a/b/stock.xlsx" gives "stock.xlsx".
        return FileUtils.getFileName(path);
    }

    /**
     * 将输入流保存到磁盘文件
     *
     * @param name        存储目录
     * @param path        文件名
     * @param inputStream 输入流
     * @return 保存的文件
     */
    public static File formInputStream(String name, String path, InputStream inputStream) {
        // 创建文件
        File file;
        // When mounted, the file goes under getExternalFilesDir(name), which the platform creates
        // on demand. Otherwise it goes under internal files/name, or directly into internal files
        // if that folder can neither be found nor created.
        if (FileUtil.getMediaMounted()) {
            File filePath = Utils.getAppContext().getExternalFilesDir(name);
            file = new File(filePath, path);
        } else {
            file = new File(Utils.getAppContext().getFilesDir(), name);
            if (file.exists() || file.mkdirs()) {
                file = new File((file), path);
            } else {
                file = new File(Utils.getAppContext().getFilesDir(), path);
            }
        }
        FileOutputStream fos = null;
        try {
            // 保存文件
            fos = new FileOutputStream(file);
            // 读文件
            byte[] buf = new byte[10 * 1024];
            int len;
            // Copies in 10 KB chunks until read returns -1; an IOException leaves a partial file
            // and is thrown on instead of returning it.
            while ((len = inputStream.read(buf)) != -1) {
                //写入缓冲区
                fos.write(buf, 0, len);
            }
            fos.flush();
        } catch (IOException e) {
            // Copy failures are rethrown unchecked, so the caller never receives a reference to a
            // half-written file.
            throw new IllegalStateException(e);
        } finally {
            // Both streams are closed here on success and on failure, so the caller's input stream
            // must not be reused after this call.
            try {
                // 关闭流
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * SD卡状态判断
     *
     * @return 存在
     */
    public static boolean getMediaMounted() {
        // Only the read-write mounted state counts; a read-only mount is treated as unavailable.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Reads a bundled asset as UTF-8 text, sizing the buffer from available() and filling it with
     * one read. Any exception is logged and the initial empty result is returned instead of
     * throwing.
     */
    public static String formAssetFile(String fileName) {
        AssetManager assetManager = Utils.getResource().getAssets();
        String result = "";
        try {
            InputStream is = assetManager.open(fileName);
            //获取字节长度
            int size = is.available();
            //开辟一个字节数组
            byte[] buffer = new byte[size];
            //将数据流读入到字节数组中
            if (is.read(buffer) != -1) {
                result = new String(buffer, 0, size, StandardCharsets.UTF_8);
            }
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.loge(e);
        }
        return result;
    }

    /**
     * 将异常信息写入存储
     *
     * @param ex 原生异常信息
     */
    public static void dumpExceptionToSDCard(Throwable ex) {
        // The formatted time is used both in the file name and as the first line. Two calls that
        // format to the same time string share one name, and the later call overwrites the earlier
        // file because FileWriter truncates.
        String time = TimeUtil.date2String(new Date(System.currentTimeMillis()), TimeUtil.DEFAULT_FORMAT);
        String fileName = "crash" + time + ".txt";
        // 创建文件
        File file;
        // Uses the same external-or-internal choice as formInputStream, with the fixed folder name
        // "exception".
        if (FileUtil.getMediaMounted()) {
            File filePath = Utils.getAppContext().getExternalFilesDir("exception");
            file = new File(filePath, fileName);
        } else {
            File filePath = new File(Utils.getAppContext().getFilesDir(), "exception");
            if (filePath.exists() || filePath.mkdirs()) {
                file = new File((filePath), fileName);
            } else {
                file = new File(Utils.getAppContext().getFilesDir(), fileName);
            }
        }
        try {
            // The report holds the time, a blank line, the full stack trace, a blank line, the
            // cause's trace if there is one, a blank line and then the message. Write errors are
            // printed and not rethrown, so the caller carries on.
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
            pw.println(time);
            pw.println();
            ex.printStackTrace(pw);
            pw.println();
            if (ex.getCause() != null) {
                ex.getCause().printStackTrace(pw);
            }
            pw.println();
            pw.println(ex.getMessage());
            pw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将异常信息连同类型一起写入存储
     *
     * @param ex   原生异常信息
     * @param type 写在文件开头的类型信息
     */
    public static void dumpExceptionToSDCard(Throwable ex, String type) {
        // Works like the one-argument version, but the file starts with the type text and a dashed
        // separator before the time.
        String time = TimeUtil.date2String(new Date(System.currentTimeMillis()), TimeUtil.DEFAULT_FORMAT);
        String fileName = "crash" + time + ".txt";
        // 创建文件
        File file;
        if (FileUtil.getMediaMounted()) {
            File filePath = Utils.getAppContext().getExternalFilesDir("exception");
            file = new File(filePath, fileName);
        } else {
            File filePath = new File(Utils.getAppContext().getFilesDir(), "exception");
            if (filePath.exists() || filePath.mkdirs()) {
                file = new File((filePath), fileName);
            } else {
                file = new File(Utils.getAppContext().getFilesDir(), fileName);
            }
        }
        try {
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
            pw.println(type);
            pw.println("------------------");
            pw.println(time);
            pw.println();
            ex.printStackTrace(pw);
            pw.println();
            if (ex.getCause() != null) {
                ex.getCause().printStackTrace(pw);
            }
            pw.println();
            pw.println(ex.getMessage());
            pw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存文件至相册
     *
     * @param inputStream 输入流
     * @param fileName    文件名
     * @param MIMEType    媒体类型
     * @return 是否保存成功
     */
    public static boolean writeInputStreamToAlbum(InputStream inputStream, String fileName, String MIMEType) {
        // Inserts a row into the shared MediaStore image collection and then streams the bytes
        // into the URI that the insert returns.
        Context context = Utils.getAppContext();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, MIMEType);
        //这里可以指定下载到的相对储存路径下的图库文件夹
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        } else {
            // Before Q the location must be an absolute path in DATA, built as the external
            // storage root, then DCIM, then the file name.
            String path = Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_DCIM + "/" + fileName;
            values.put(MediaStore.Images.Media.DATA, path);
        }
        BufferedInputStream bis = new BufferedInputStream(inputStream);
        // A null insert result or a null output stream skips the copy and still returns true; only
        // an IOException returns false.
        Uri insert = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            if (insert != null) {
                OutputStream outputStream = context.getContentResolver().openOutputStream(insert);
                if (outputStream != null) {
                    BufferedOutputStream bos = new BufferedOutputStream(outputStream);
                    int len;
                    byte[] read = new byte[1024];
                    // Copies in 1 KB chunks and flushes after each one; the loop ends when read
                    // returns -1.
                    while ((len = bis.read(read)) >= 0) {
                        bos.write(read, 0, len);
                        bos.flush();
                    }
                    bos.close();
                }
            }
            bis.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Returns null for a null, missing or directory file; otherwise the name-based overload
     * applies, so for example "Stock.XLS" gives "xls".
     */
    private static String getSuffix(File file) {
        if (file == null || !file.exists() || file.isDirectory()) {
            return null;
        }
        return getSuffix(file.getName());
    }

    /**
     * Returns the lowercased text after the last '.', or null for "", a trailing '.', or no '.' at
     * all.
     */
    public static String getSuffix(String path) {
        if (path.equals("")) {
            return null;
        }
        if (path.endsWith(".")) {//如果是.结尾的不做处理
            return null;
        }
        // Only the last dot counts, so for example "a.tar.GZ" gives "gz".
        int index = path.lastIndexOf(".");
        if (index != -1) {
            String name = path.substring(index + 1);
            return name.toLowerCase(Locale.US);//全部转小写
        }
        return null;
    }

    /**
     * 读取Excel
     *
     * @param is    excel文件流
     * @param isXls 是否为xls格式
     * @return excel信息
     */
    public static ExcelInfo readExcel(InputStream is, boolean isXls) {
        // Detects which of two sheet layouts the first sheet uses and builds a map, in row order,
        // from an identifier column to a quantity column. A later row with the same key replaces
        // the earlier value. Any exception stops reading and is logged, leaving the rows read so
        // far. The caller's stream is closed here.
        ExcelInfo info = new ExcelInfo();
        Map<String, String> map = new LinkedHashMap<>();
        Workbook work = null;
        try {
            //获取工作簿对象
            work = isXls ? new HSSFWorkbook(is) : new XSSFWorkbook(is);
            //获取第一个工作表
            Sheet sheet = work.getSheetAt(0);
            //获取sheet有效行数
            int totalRow = sheet.getPhysicalNumberOfRows();

            // Row 2 is probed first. With fewer than 6 cells the sheet is the narrow layout
            // (source 0): the header is row 1 and data starts at row 2. Otherwise it is the wide
            // layout (source 1): the header is row 2 and data starts at row 3. A missing row 2
            // throws, which ends with an empty map.
            Row row = sheet.getRow(2);
            int totalCell = row.getPhysicalNumberOfCells();
            //列数少于6时标题在第二行，否则标题在第三行
            int base;
            if (totalCell < 6) {
                info.source = 0;
                row = sheet.getRow(1);
                // In the narrow layout the column count is taken from the header row instead of
                // from row 2.
                totalCell = row.getPhysicalNumberOfCells();
                base = 0;
            } else {
                info.source = 1;
                base = 1;
            }
            //循环获取有效行数据
            for (int i = 2 + base; i < totalRow; i++) {
                row = sheet.getRow(i);
                if (row == null) //略过空行
                    continue;
                String key = null;
                String value = null;
                // Each column's header text is read from row 1+base and matched against the
                // expected titles. key and value restart for every row, so a row with no match in
                // the key column stores a null key.
                for (int j = 0; j < totalCell; j++) {
                    //获取标题行单元格值
                    Object cellKey = getCellFormatValue(sheet.getRow(1 + base).getCell(j));
                    //格式化单元格类型
                    String cellValue = (String) getCellFormatValue(row.getCell(j));
                    if (totalCell < 6) {
                        if ("商品ID".equals(cellKey)) {
                            // The ID is read as numeric text, for example "1023.0", which goes
                            // through BigDecimal to the integer 1023 and becomes "1023". An empty
                            // ID leaves the key null, and non-numeric text throws and ends the
                            // read.
                            if (!TextUtils.isEmpty(cellValue))
                                key = String.valueOf(new BigDecimal(cellValue).intValue());
                        } else if("盘点库存（不填即为不变库存）".equals(cellKey)) {
                            value = cellValue;
                        }
                    } else {
                        cellValue = (String) getCellFormatValue(row.getCell(j));
                        // The wide layout takes the item code text unchanged as the key and the
                        // closing-balance quantity column as the value.
                        if ("货品编码".equals(cellKey)) {
                            key = cellValue;
                        } else if ("本期结存|数量".equals(cellKey)) {
                            value = cellValue;
                        }
                    }
                }
                // Rows are kept only when they have a non-empty quantity, which matches the narrow
                // header's note that a blank cell means the stock does not change.
                if(!TextUtils.isEmpty(value))
                    map.put(key, value);
            }
        } catch (Exception e) {
            LogUtil.loge(e);
        } finally {
            try {
                if (is != null)
                    is.close();
                if (work != null)
                    work.close();
            } catch (Exception e) {
                //忽略关闭异常
            }
        }
        // infoMap is set even after an exception, so callers get an empty or partial map rather
        // than null.
        info.infoMap = map;
        return info;
    }

    /**
     * 根据cell类型格式化cell值
     *
     * @param cell 单元格
     * @return 格式化后单元格值
     */
    public static Object getCellFormatValue(Cell cell) {
        // The branches for type codes 1 and 0 return text, and a date-formatted cell with code 2
        // returns a Date. A null cell or any other type code returns the initial empty string.
        Object cellValue = "";
        if (cell != null) {
            //判断cell类型
            switch (cell.getCellType()) {
                case 1: {
                    cellValue = cell.getRichStringCellValue().getString();
                    break;
                }
                case 0: {
                    //处理数值格式
                    cellValue = String.valueOf(cell.getNumericCellValue());
                    break;
                }
                case 2: {
                    //判断cell是否为日期格式
                    if (DateUtil.isCellDateFormatted(cell)) {
                        cellValue = cell.getDateCellValue();
                    } else {
                        cellValue = String.valueOf(cell.getNumericCellValue());
                    }
                    break;
                }
            }
        }
        return cellValue;
    }

}
