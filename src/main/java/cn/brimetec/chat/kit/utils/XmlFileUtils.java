/*
 * Keeps each project's picture records in jianyou/weizhipic/<proid>.xml: a <project> root with one
 * <pic> child per picture, holding picid, wzid, proid, type and mediapath attributes and the
 * base64 data as text. createxml has to run before insertPic or insertPic2, because those read the
 * existing file and append to it. The read methods group pictures by wzid into string maps. Every
 * write serialises the whole document again, pretty-printed in GBK. Failures are printed and
 * swallowed, giving empty maps or false, except in saveBitmap, which rethrows.
 */
package cn.brimetec.chat.kit.utils;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * 项目位置图片xml文件管理
 */
public class XmlFileUtils {
    /**
     * Every <proid>.xml path below is built from this directory; createxml is the only method that
     * creates it.
     */
    public static File dirwz = new File(Environment.getExternalStorageDirectory().getPath() + "/jianyou/weizhipic");//暂存未上传位置编辑信息xml
    /**
     * saveBitmap creates this folder when it is missing.
     */
    public static File mediadirwz =new File(Environment.getExternalStorageDirectory()+"/jianyou/paizhao");//拍照图片保存目录

    // 不解析外部实体
    private static final EntityResolver NO_EXTERNAL_ENTITIES = (publicId, systemId) -> new InputSource(new StringReader(""));

    /**
     * A missing file is ignored, and nothing is returned whether or not a file was removed.
     */
    public static void deleteFile(String proid) {
        try {
            File f = new File(dirwz, proid + ".xml");
            if (f.exists()) {
                f.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first <pic> with a matching picid is removed before the whole file is written
     * again; if reading or parsing fails, nothing is written.
     */
    public static void deletePic(String proid, String picid) {
        try {
            File f = new File(dirwz, proid + ".xml");
            SAXReader reader = new SAXReader();
            reader.setEntityResolver(NO_EXTERNAL_ENTITIES);
            Document document = reader.read(f);
            Element root = document.getRootElement();
            List<Element> childElements = root.elements();
            for (Element e : childElements) {
                String imgid = e.attributeValue("picid");
                if (imgid.equals(picid)) {
                    root.remove(e);
                    break;
                }
            }
            OutputFormat opf = OutputFormat.createPrettyPrint();
            opf.setEncoding("GBK");
            // The writer and OutputFormat both use GBK, so the encoding declared in the XML
            // matches the bytes written.
            Writer w = new OutputStreamWriter(new FileOutputStream(f), "GBK");
            XMLWriter xw = new XMLWriter(w, opf);
            xw.write(document);
            xw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps each wzid to its pictures in file order: pictures with wzid A, A, B become {A:[p1,p2],
     * B:[p3]}. Every picture map also carries proid from the argument, and a missing or unreadable
     * file gives an empty map.
     */
    public static Map<String, List<Map<String, String>>> getAllPic(String proid) {
        Map<String, List<Map<String, String>>> rsmap = new HashMap<>();
        try {
            File f = new File(dirwz, proid + ".xml");
            SAXReader reader = new SAXReader();
            reader.setEntityResolver(NO_EXTERNAL_ENTITIES);
            Document document = reader.read(f);
            Element root = document.getRootElement();
            List<Element> childElements = root.elements();
            for (Element e : childElements) {
                String wzid = e.attributeValue("wzid");
                String picid = e.attributeValue("picid");
                String type = e.attributeValue("type");
                String mediapath = e.attributeValue("mediapath");
                String base64 = e.getText();
                Map<String, String> pic = new HashMap<>();
                pic.put("picid", picid);
                pic.put("wzid", wzid);
                pic.put("proid", proid);
                pic.put("type", type);
                pic.put("type", type);
                pic.put("mediapath", mediapath);
                pic.put("base64", base64);
                // The first picture of a wzid creates its list; later ones are appended to it.
                if (rsmap.get(wzid) == null) {
                    List<Map<String, String>> wzlist = new ArrayList<>();
                    wzlist.add(pic);
                    rsmap.put(wzid, wzlist);
                } else {
                    rsmap.get(wzid).add(pic);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rsmap;
    }

    /**
     * Reads the file the same way as getAllPic but keeps only pictures whose wzid equals nowwzid,
     * so the result has at most one key.
     */
    public static Map<String, List<Map<String, String>>> getAllPicByWzid(String proid, String nowwzid, boolean isaddicon) {
        Map<String, List<Map<String, String>>> rsmap = new HashMap<>();
        try {
            File f = new File(dirwz, proid + ".xml");
            SAXReader reader = new SAXReader();
            reader.setEntityResolver(NO_EXTERNAL_ENTITIES);
            Document document = reader.read(f);
            Element root = document.getRootElement();
            List<Element> childElements = root.elements();
            for (Element e : childElements) {
                String wzid = e.attributeValue("wzid");
                // equals is called on nowwzid, so a null nowwzid throws and the catch returns an
                // empty map.
                if (!nowwzid.equals(wzid)) {
                    continue;
                }
                String picid = e.attributeValue("picid");
                String type = e.attributeValue("type");
                String mediapath = e.attributeValue("mediapath");
                String base64 = e.getText();
                Map<String, String> pic = new HashMap<>();
                pic.put("picid", picid);
                pic.put("wzid", wzid);
                pic.put("proid", proid);
                pic.put("type", type);
                pic.put("type", type);
                pic.put("mediapath", mediapath);
                pic.put("base64", base64);
                if (rsmap.get(wzid) == null) {
                    List<Map<String, String>> wzlist = new ArrayList<>();
                    wzlist.add(pic);
                    rsmap.put(wzid, wzlist);
                } else {
                    rsmap.get(wzid).add(pic);
                }
            }
            // rsmap can only be non-empty with nowwzid as its key, so the get below finds the
            // list. The appended map holds only isaddbtn=1, follows all pictures, and is added
            // only when at least one picture matched.
            if (rsmap.size() > 0&&isaddicon) {
                Map<String, String> addpicmap = new HashMap<>();
                addpicmap.put("isaddbtn", "1");
                rsmap.get(nowwzid).add(addpicmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rsmap;
    }

    /**
     * Returns true at once for an existing file without reading its contents; otherwise it writes
     * an empty <project> document and returns true only if that write completed.
     */
    public static boolean createxml(String proid) {
        boolean bl = false;
        File file = new File(dirwz, proid + ".xml");
        if (file.exists()) return true;
        if (!dirwz.exists()) {
            dirwz.mkdirs();
        }
        try {
            Document document = DocumentHelper.createDocument();
            document.addElement("project");
            OutputFormat opf = OutputFormat.createPrettyPrint();
            opf.setEncoding("GBK");
            Writer w = new OutputStreamWriter(new FileOutputStream(file), "GBK");
            XMLWriter xw = new XMLWriter(w, opf);
            xw.write(document);
            xw.close();
            bl = true;
        } catch (Exception e) {
            Log.e("cretexml", e.getMessage());
            e.printStackTrace();
        }
        return bl;
    }

    /**
     * Reads the existing file, appends one <pic> and writes everything back. Without a prior
     * createxml the read fails and false is returned; duplicate picids are not checked.
     */
    public static boolean insertPic(String proid, String wzid, String picid, String type, String mediapath, String base64) {
        boolean bl = true;
        try {
            File f = new File(dirwz, proid + ".xml");
            SAXReader reader = new SAXReader();
            reader.setEntityResolver(NO_EXTERNAL_ENTITIES);
            Document document = reader.read(f);
            Element root = document.getRootElement();
            Element pic = root.addElement("pic");
            pic.addAttribute("picid", picid);
            pic.addAttribute("wzid", wzid);
            pic.addAttribute("proid", proid);
            pic.addAttribute("type", type);
            pic.addAttribute("mediapath", mediapath);
            pic.addText(base64);
            OutputFormat opf = OutputFormat.createPrettyPrint();
            opf.setEncoding("GBK");
            Writer w = new OutputStreamWriter(new FileOutputStream(f), "GBK");
            XMLWriter xw = new XMLWriter(w, opf);
            xw.write(document);
            xw.close();
        } catch (Exception e) {
            e.printStackTrace();
            bl = false;
        }
        return bl;
    }

    /**
     * Runs the same append-and-rewrite steps as insertPic and returns true or false in the same
     * way.
     */
    public static boolean insertPic2(String proid, String wzid, String picid, String type, String mediapath, String base64) {
        boolean bl = true;
        try {
            File f = new File(dirwz, proid + ".xml");
            SAXReader reader = new SAXReader();
            reader.setEntityResolver(NO_EXTERNAL_ENTITIES);
            Document document = reader.read(f);
            Element root = document.getRootElement();
            Element pic = root.addElement("pic");
            pic.addAttribute("picid", picid);
            pic.addAttribute("wzid", wzid);
            pic.addAttribute("proid", proid);
            pic.addAttribute("type", type);
            pic.addAttribute("mediapath", mediapath);
            pic.addText(base64);
            OutputFormat opf = OutputFormat.createPrettyPrint();
            opf.setEncoding("GBK");
            Writer w = new OutputStreamWriter(new FileOutputStream(f), "GBK");
            XMLWriter xw = new XMLWriter(w, opf);
            xw.write(document);
            xw.close();
        } catch (Exception e) {
            e.printStackTrace();
            bl = false;
        }
        return bl;
    }

    /**
     * Compresses bm as JPEG at quality 80 into paizhao/<name>.jpg, replacing any file of that
     * name, and returns its absolute path. An IOException is printed and rethrown, so the empty
     * starting rspath is never returned.
     */
    public static String saveBitmap(String name, Bitmap bm) throws Exception {
        String rspath = "";
        File saveFile = new File(mediadirwz, name + ".jpg");
        if (!mediadirwz.exists()) {
            mediadirwz.mkdirs();
        }
        try {
            FileOutputStream saveImgOut = new FileOutputStream(saveFile);
            bm.compress(Bitmap.CompressFormat.JPEG, 80, saveImgOut);
            saveImgOut.flush();
            saveImgOut.close();
            Log.d("Save Bitmap", "The picture is save to your phone!");
            rspath = saveFile.getAbsolutePath();
        } catch (IOException ex) {
            ex.printStackTrace();
            throw ex;
        }
        return rspath;
    }
}
