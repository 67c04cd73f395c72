/*
 * Resolves place names against area lists from AreaDao, starting from the children of code "00"
 * and descending to a matching child and its own children, storing the deepest match in
 * AppState.currentArea. Matching is by substring. Any exception during the walk yields a new
 * fallback area named 全国 with code "null", which is not stored in AppState. A separate helper
 * reads a text asset into one string.
 */
package com.pritatec.shipper.common.util;

import android.content.Context;

import com.pritatec.shipper.common.dao.AreaDao;
import com.pritatec.shipper.common.model.AreaInfo;
import com.pritatec.shipper.frame.config.AppState;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class AreaUtil{
	/**
	 * 查找城市.
	 * @param province
	 * @param city
	 * @return
	 */
	public static AreaInfo findCity(String province, String city){
        try {
            AreaDao areaDao = new AreaDao();
            List<AreaInfo> provinceInfoList = areaDao.listChildren("00");
            AreaInfo provinceInfo = null;
            for(AreaInfo areaInfo : provinceInfoList){
            	// contains() matches substrings and the loop has no break, so when several names
            	// contain the text the last one in list order wins; a null argument throws into
            	// the catch.
            	if(areaInfo.getName().contains(province)){
            		provinceInfo = areaInfo;
            	}
            }
            
            // If nothing matched above, provinceInfo is still null, this call throws, and the
            // fallback below is returned.
            List<AreaInfo> cityInfoList = areaDao.listChildren(provinceInfo.getCode());
            AreaInfo cityInfo = null;
            for(AreaInfo areaInfo : cityInfoList){
            	if(areaInfo.getName().contains(city)){
            		cityInfo = areaInfo;
            	}
            }
            // A city string that matches nothing resolves to the province level instead of
            // failing.
            if(cityInfo == null){
            	AppState.currentArea = provinceInfo;
            	return provinceInfo;
            }
            else{
            	AppState.currentArea = cityInfo;
            	return cityInfo;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception; AppState.currentArea is left unchanged.
        AreaInfo areaInfo = new AreaInfo();
        areaInfo.setName("全国");
        areaInfo.setCode("null");
        return areaInfo;
	}
	
	/**
	 * 查找区县.
	 * @param province
	 * @param city
	 * @param district
	 * @return
	 */
	public static AreaInfo findDistrict(String province, String city, String district){
        try {
            AreaDao areaDao = new AreaDao();
            List<AreaInfo> provinceInfoList = areaDao.listChildren("00");
            AreaInfo provinceInfo = null;
            for(AreaInfo areaInfo : provinceInfoList){
            	if(areaInfo.getName().contains(province)){
            		provinceInfo = areaInfo;
            	}
            }
            
            List<AreaInfo> cityInfoList = areaDao.listChildren(provinceInfo.getCode());
            AreaInfo cityInfo = null;
            for(AreaInfo areaInfo : cityInfoList){
            	if(areaInfo.getName().contains(city)){
            		cityInfo = areaInfo;
            	}
            }
            if(cityInfo == null){
            	AppState.currentArea = provinceInfo;
            	return provinceInfo;
            }
            else{
            	// Same substring walk one level down, with the matched city's code as the parent.
            	List<AreaInfo> districtInfoList = areaDao.listChildren(cityInfo.getCode());
            	AreaInfo districtInfo = null;
                for(AreaInfo areaInfo : districtInfoList){
                	if(areaInfo.getName().contains(district)){
                		districtInfo = areaInfo;
                	}
                }
            	// With province and city found but no district match, the city itself is returned
            	// and stored.
            	if(districtInfo == null){
                	AppState.currentArea = cityInfo;
                	return cityInfo;
                }
                else{
                	AppState.currentArea = districtInfo;
                	return districtInfo;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        AreaInfo areaInfo = new AreaInfo();
        areaInfo.setName("全国");
        areaInfo.setCode("null");
        return areaInfo;
	}
	
	public static String readAsset(Context context, String filename){
		BufferedReader reader = null;
		try{
			reader = new BufferedReader(new InputStreamReader(context.getAssets().open(filename)	, "utf-8"));
			String line = "";
			StringBuilder builder = new StringBuilder();
			// readLine strips line endings and each line gets "\n" back, so lines "a" and "b"
			// without a final newline come back as "a\nb\n"; an empty file gives "".
			while((line = reader.readLine()) != null){
				builder.append(line).append("\n");
			}
			return builder.toString();
		}
		catch(IOException e){
			e.printStackTrace();
			// A missing or unreadable asset also gives "", so callers cannot tell it from an empty
			// file.
			return "";
		}
		finally{
			if(reader != null){
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				} 
			}
		}
	}
}
