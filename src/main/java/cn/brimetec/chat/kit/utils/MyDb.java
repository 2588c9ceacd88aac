/*
 * Wraps one SQLite file under jianyou on external storage in static helpers. Every call opens the
 * database, runs one statement or query and closes it again, so no connection or state carries
 * from one call to the next. db_init is the only place i_file_info is created, so it has to run
 * before the other helpers use that table.
 */
package cn.brimetec.chat.kit.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;

public class MyDb {
    /*
    数据库封装
     */
    final private static String db_path = Environment.getExternalStorageDirectory() + "/jianyou/" + MyDb.db_file;
    /**
     * It is a constant string, so db_path above already sees its value even though it is declared
     * later.
     */
    final private static String db_file = "jianyou.db";
    /**
     * Creates the jianyou folder and then the database file if needed, so the table exists before
     * i_file_info is read or written. Every column except id is stored as text.
     */
    public static void db_init(){
        File destDir = new File(Environment.getExternalStorageDirectory()+"/jianyou/");
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(db_path, null);
        final String sql = "create table if not exists i_file_info (" +
                "    id          integer         constraint stock_plate_pk" +
                "             primary key autoincrement," +
                "     file_name        text," +
                "     file_size  text," +
                "     file_has_down    text" +
                " )";
        db.execSQL(sql);
        db.close();
    }
    public static void db_exec(String sql){
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(db_path, null);
        db.execSQL(sql);
        db.close();
    }
    // 带参数绑定执行
    public static void db_exec(String sql, Object[] bindArgs){
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(db_path, null);
        db.execSQL(sql, bindArgs);
        db.close();
    }
    public static String[][] db_read(String sql,int column_count){
        return db_read(sql, null, column_count);
    }
    /**
     * column_count must match the query's columns. Column 0 is read as an int and turned into a
     * string, the rest are read as strings; with select * on i_file_info and 4, a row comes back
     * as [id, file_name, file_size, file_has_down]. No matches gives a zero-length array.
     */
    public static String[][] db_read(String sql,String[] selectionArgs,int column_count){
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(db_path, null);
        Cursor cr=db.rawQuery(sql,selectionArgs);
        String[][] s = new String[cr.getCount()][column_count];

        if (cr.moveToFirst()){
            for(int i=0;i<cr.getCount();i++){
                s[i][0] = String.valueOf(cr.getInt(0));      //获取id
                for (int j=1;j<column_count;j++){
                    s[i][j] = cr.getString(j);
                }
                cr.moveToNext();
            }
        }
        cr.close();
        db.close();
        return s;
    }
}
