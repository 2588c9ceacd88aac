/*
 * Opens the local SQLite file through one shared helper. getInstance creates the helper on its
 * first call; openWriteLink or openReadLink then cache a single SQLiteDatabase on it, and
 * closeLink closes and clears that handle. onCreate makes the download-tracking table when the
 * file is first created.
 */
package cn.brimetec.chat.app.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MyDb extends SQLiteOpenHelper {

    private static final String TAG = "MyDb";
    //当前要操作的数据库的名称
    public static final String DB_NAME="jianan.db";
    //当前要操作的表格的名称
    public static final String TABLE_NAME="user_info";
    //自己封装的MyDb的实例
    public static MyDb myDb=null;
    //数据库版本
    public static int DB_VERSION=1;

    //创建数据库对象
    private SQLiteDatabase db = null;

    public MyDb(Context context) {
        super(context, DB_NAME,null,MyDb.DB_VERSION);
    }
    public MyDb(Context context,int db_version) {
        super(context, DB_NAME,null,db_version);
    }
    public static MyDb getInstance(Context context,int db_version){
        // The version argument counts only when the helper is first created. A value of 0 or less
        // falls back to DB_VERSION, and later calls return the existing helper whatever version
        // they pass.
        if(myDb==null && db_version>0){
            myDb=new MyDb(context,db_version);
        }else if(myDb==null){
            myDb=new MyDb(context);
        }
        return myDb;
    }
    //获取可写的MyDb
    public SQLiteDatabase openWriteLink(){
        if(db==null || !db.isOpen()){
            // Goes through the static instance set by getInstance, so getInstance must have run
            // before this call.
            db =myDb.getWritableDatabase();
        }
        return db;
    }
    //获取可读的MyDb
    public SQLiteDatabase openReadLink(){
        if(db==null || !db.isOpen()){
            db =myDb.getReadableDatabase();
        }
        return db;
    }
    //关闭MyDb连接
    public void closeLink(){
//当已连接，关闭后，并将对象置空
        if(db!=null && db.isOpen()){
            db.close();
            db=null;
        }
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        //建表语句，文件名，文件大小，文件下载进度
        String stuDocsql="create table if not exists my_down_file(id int,"
                +"file_name varchar(20),file_size varchar(20),file_has_down varchar(20))";

        db.execSQL(stuDocsql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only logs, so raising the version leaves every table unchanged.
        Log.i(TAG,"update Database------------->");
    }

}
