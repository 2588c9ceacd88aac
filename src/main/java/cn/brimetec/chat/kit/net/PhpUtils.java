/*
 * Turns JSON response text into lists for display. Each method parses the whole text with
 * JsonUtils, reads its data entry, and re-parses that value after turning it back into a string
 * with String.valueOf. Any exception is printed and swallowed, so callers receive what was built
 * so far instead of an error.
 */
package cn.brimetec.chat.kit.net;

import cn.wildfirechat.model.DaibanBean;
import cn.wildfirechat.model.DaibanBeanItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PhpUtils {
    /**
     * Builds one DaibanBean per key of the data object, holding the key, logo, company name,
     * mobile and its task items.
     */
    public static List<DaibanBean> getUserDb(String rsjson) {
        List<DaibanBean>  rslist = new ArrayList<>();
        try {
            Map<String,Object> rsmap = JsonUtils.getMapForJson(rsjson);
            String dbs = String.valueOf( rsmap.get("data"));
            Map<String,Object> dbmaps = JsonUtils.getMapForJson(dbs);

            Set<String> dbnames = dbmaps.keySet();
            for (String dbname : dbnames) {
                String dbbeanstr = String.valueOf(dbmaps.get(dbname));
                Map<String, Object> dbbean = JsonUtils.getMapForJson(dbbeanstr);

                DaibanBean bean = new DaibanBean();

                bean.setKey(dbname);

                // A missing entry becomes the text null here, since both string concatenation and
                // String.valueOf render null that way.
                bean.setLogo(""+dbbean.get("logo"));
                bean.setComname(String.valueOf(dbbean.get("com_name")));
                bean.setTelnum(String.valueOf(dbbean.get("mobile")));


                String beanliststr = String.valueOf(dbbean.get("data"));
                List<Map<String, Object>> beanlist = JsonUtils.getlistForJson(beanliststr);

                List<DaibanBeanItem> itemlist = new ArrayList<>();

                if(beanlist != null && beanlist.size() >0){
                    int totalCount = 0;
                    String renwudesc ="";
                    for (Map<String, Object> item : beanlist) {
                        DaibanBeanItem it = new DaibanBeanItem();

                        // count must be an integer string; a missing or non-numeric count throws,
                        // and the outer catch then stops the whole loop, returning only the beans
                        // already added.
                        it.setCount(Integer.parseInt(String.valueOf(item.get("count"))));
                        it.setTitle(String.valueOf(item.get("action")));
                        it.setUrl(String.valueOf(item.get("url")));

                        itemlist.add(it);

                        // For counts 2 and 3 with actions A and B, comcount ends as 5 and
                        // renwudesc as " [A] [B]".
                        totalCount += Integer.parseInt(String.valueOf(item.get("count")));
                        renwudesc += (" ["+it.getTitle()+"]");
                    }

                    bean.setComcount(totalCount);

                    bean.setRenwudesc(renwudesc);
                }

                // When data lists no items, the bean keeps an empty list and its count and
                // description are left unset.
                bean.setList(itemlist);
                rslist.add(bean);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rslist;
    }

    /**
     * Returns the parsed data list of the entry whose key equals dbkey, or an empty list when no
     * key matches or parsing fails.
     */
    public static List<Map<String, Object>> getUserDbByKey(String dbkey, String rsjson) {
        List<Map<String, Object>>  rslist = new ArrayList<>();
        try {
            Map<String,Object> rsmap = JsonUtils.getMapForJson(rsjson);
            String dbs = String.valueOf( rsmap.get("data"));
            Map<String,Object> dbmaps = JsonUtils.getMapForJson(dbs);

            Set<String> dbnames = dbmaps.keySet();
            for (String dbname : dbnames) {
                    if(dbkey.equals(dbname)) {
                        String dbbeanstr = String.valueOf(dbmaps.get(dbname));
                        Map<String, Object> dbbean = JsonUtils.getMapForJson(dbbeanstr);

                        String beanliststr = String.valueOf(dbbean.get("data"));
                        rslist = JsonUtils.getlistForJson(beanliststr);

                        break;
                    }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rslist;
    }

    public static List<Map<String, Object>> getDbByUnoDbname(String rsjson) {
        List<Map<String, Object>>  rslist = new ArrayList<>();
        try {
            Map<String,Object> rsmap = JsonUtils.getMapForJson(rsjson);
            String result = String.valueOf( rsmap.get("result"));
            // A result of 0 means nothing to list; a missing result reads as the text null, which
            // is not 0, so data is still parsed.
            if("0".equals(result)) {
                return rslist;
            } else {
                String dbs = String.valueOf( rsmap.get("data"));
                return JsonUtils.getlistForJson(dbs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rslist;
    }
}
