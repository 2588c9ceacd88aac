/*
 * Parses JSON response text through JsonUtils into bean lists. Each method reads the top-level
 * "data" value and turns it back into text to parse again. The first two methods treat it as an
 * object whose values are per-company objects; getUserKj treats it as an array. Any exception is
 * printed and swallowed, so callers get whatever list was built up to that point, which may be
 * empty.
 */
package cn.brimetec.chat.app.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PhpUtils {
 //  返回集合
	public static List<WorkAbortBean> getUserDb(String rsjson){
		List<WorkAbortBean> rslist = new ArrayList<WorkAbortBean>();
		try {
			Map<String, Object> rsmap  = JsonUtils.getMapForJson(rsjson);
			String dbs = String.valueOf(rsmap.get("data"));
			Map<String, Object> rsmap2  = JsonUtils.getMapForJson(dbs);
			Set<String> sets = rsmap2.keySet();
			for (String s : sets) {
				String dbbeanstr = String.valueOf(rsmap2.get(s));
				Map<String, Object> map = JsonUtils.getMapForJson(dbbeanstr);
				WorkAbortBean bean = new WorkAbortBean();
				// A missing key yields the text "null" here and in the String.valueOf calls below,
				// not a Java null.
				bean.setLogo(""+map.get("logo"));
				bean.setComname(String.valueOf(map.get("com_name")));
				bean.setLxr(String.valueOf(map.get("name")));
				bean.setTelnum(String.valueOf(map.get("mobile")));
				bean.setDbid(String.valueOf(map.get("dbid")));
				String beanliststr = String.valueOf(map.get("data"));
				List<Map<String, Object>> beanlist = JsonUtils.getlistForJson(beanliststr);
				bean.setList(beanlist);
				rslist.add(bean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rslist;
	}

	public static List<KuaijieBean> getUserNewKuaijie(String rsjson){
		List<KuaijieBean> rslist = new ArrayList<KuaijieBean>();
			try {
				Map<String, Object> rsmap  = JsonUtils.getMapForJson(rsjson);
				String dbs = String.valueOf(rsmap.get("data"));
				Map<String, Object> rsmap2  = JsonUtils.getMapForJson(dbs);
				Set<String> sets = rsmap2.keySet();
				for (String s : sets) {
					String dbbeanstr = String.valueOf(rsmap2.get(s));
					Map<String, Object> map = JsonUtils.getMapForJson(dbbeanstr);
					KuaijieBean bean = new KuaijieBean();
					bean.setLogo(""+map.get("logo"));
					bean.setComname(String.valueOf(map.get("com_name")));
					bean.setLxr(String.valueOf(map.get("name")));
					bean.setTelnum(String.valueOf(map.get("mobile")));
					bean.setDbid(String.valueOf(map.get("dbid")));
					String beanliststr = String.valueOf(map.get("data"));
					List<Map<String, Object>> beanlist = JsonUtils.getlistForJson(beanliststr);
					List<KuaijieSortBean> childl = new ArrayList<KuaijieSortBean>();
					// Each nested element becomes a KuaijieSortBean whose list is its parsed
					// "office" array. A failure in any company ends the whole parse, keeping only
					// the companies already added.
					for (Map<String, Object> mapchild: beanlist) {
						KuaijieSortBean itembean = new KuaijieSortBean();
						String off = String.valueOf(mapchild.get("office"));
						itembean.setTitle(String.valueOf(mapchild.get("title")));
						List<Map<String, Object>> officelist = JsonUtils.getlistForJson(off);
						itembean.setList(officelist);
						childl.add(itembean);
					}
					bean.setList(childl);
					rslist.add(bean);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		return rslist;
	}

	public static List<KjResultBean> getUserKj(String rsjson){
		List<KjResultBean> rslist = new ArrayList<KjResultBean>();
		try {
			Map<String, Object> rsmap  = JsonUtils.getMapForJson(rsjson);
			String dbs = String.valueOf(rsmap.get("data"));
			List<Map<String, Object>> dblist  = JsonUtils.getlistForJson(dbs);
			// A null or empty array leaves the result empty, and this method sets no dbid or lxr
			// on the beans.
			if (dblist!=null&&dblist.size()>0){
				for (Map<String, Object> map:dblist) {
					KjResultBean bean = new KjResultBean();
					bean.setLogo(""+map.get("logo"));
					bean.setComname(String.valueOf(map.get("com_name")));
					bean.setTelnum(String.valueOf(map.get("mobile")));
					String beanliststr = String.valueOf(map.get("data"));
					List<Map<String, Object>> beanlist = JsonUtils.getlistForJson(beanliststr);
					bean.setList(beanlist);
					rslist.add(bean);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return rslist;
	}
}
