/*
 * Holds the details of one activity as plain mutable fields, with a getter and setter for each
 * field and no logic of its own. Two static nested types hold list elements: ActivityPictureBean
 * holds picture entries and LineListBean holds per-line records. Each nested instance keeps its
 * own fields, so a line's act_id or name is a separate value from the activity's. Most values,
 * including numbers, coordinates, dates and on/off switches, are kept as Strings, and a few
 * switches are ints. An unset String therefore reads as null and an unset int reads as 0. Nothing
 * validates or converts values, and the setters may be called in any order.
 */
package com.lorverix.sportstravel.app.dxhome.entity.net;

import java.util.List;

/**
 * Each accessor pair reads or writes exactly one field with no checks, so an object reflects
 * whatever was last assigned. If the object is filled by a name-based JSON binder such as Gson,
 * the snake_case field names are the keys matched, so renaming a field changes which input value
 * lands in it.
 */
public class DxActDetailsData {

	/**
	 * Identifiers and counters are Strings even where they hold numbers. Callers must parse them,
	 * for example with Integer.parseInt on played_number, and handle null or non-numeric text
	 * themselves.
	 */
	private String act_id;
	private String sid;
	private String name;
	private String describe;
	private String type;
	private String content;
	private String played_number;
	private String is_marketing;
	private String is_open;
	private String read_played_number;

	/**
	 * Picture and package names are stored as given with no path joining. android_zip and ios_zip
	 * are set independently, and nothing here chooses between them.
	 */
	private String picture;
	private String act_picture;
	private String android_zip;
	private String ios_zip;
	private String map_picture;
	private String min_picture;
	private String photo_share_bg;

	private String theme_id;
	private String sort;
	/**
	 * Zoom levels are Strings with no ordering check. min_zoom_level may exceed max_zoom_level,
	 * and zoom_level may fall outside both, unless a caller checks after parsing.
	 */
	private String max_zoom_level;
	private String min_zoom_level;
	private String zoom_level;
	private String map_zoom_level;

	private String region;
	private String create_date;
	private String update_date;
	/**
	 * Because this is a String, a check against the code 1 should be written as
	 * "1".equals(getAct_type()) so that an unset, null value returns false instead of throwing a
	 * NullPointerException.
	 */
	private String act_type;// 1专业版，2.基础版

	private String status;
	private String is_del;
	/**
	 * lng/lat and cross_lng/cross_lat are two coordinate pairs that are set independently. Nothing
	 * here checks that they parse as numbers or lie within -180..180 and -90..90.
	 */
	private String lng;
	private String lat;
	private String cross_lng;
	private String cross_lat;
	private String map;
	private String version_number;// 版本号
	private String egc_scene;
	/**
	 * The int switches from here down default to 0 when never set. By the meanings in their
	 * comments, an absent is_base_team reads as not bound and an absent is_disclaimer reads as not
	 * shown.
	 */
	private int is_base_team;// 是否绑定ar专业2级团队 1是0否

	private int is_disclaimer; // 0不展示免责申明 1展示免责申明
	private int wechat_login; // 0不展示授权页面 1展示授权页面
	/**
	 * order_mode is an int that uses codes 1 and 2, while show_way further down carries the same
	 * two codes as a String. The class keeps them as separate fields and never copies one into the
	 * other, so reading one does not reflect changes made to the other.
	 */
	private int order_mode; // 出发点行进模式 1线性 2顺序
	private int show_setting; // 地图配置是否展示 0：不展示 1：展示
	/**
	 * Unlike the int switches just above, these two are Strings, so their 0/1 codes must be
	 * compared as text. is_data_scope stays null rather than 0 when not supplied.
	 */
	private String is_open_upload;// 是否允许用户OSS上传 1.开启;0.关闭
	private String is_data_scope; // 是否是地理围栏 可以不传 默认是0 1是0否

	/**
	 * Holds whatever list reference is set and is null until assigned. For a caller that checks
	 * size, an empty list is distinct from null.
	 */
	private List<ActivityPictureBean> activity_picture; // 活动图片
	private String s_name;
	private String content_url; // 外链活动内容url（参与方式）
	private String notice_url; // 外链活动须知url（活动须知）
	private String count_down;

	/**
	 * The only field whose name starts with a capital letter; its accessors are getLineList and
	 * setLineList. Any name-based binding matches the exact spelling LineList.
	 */
	private List<LineListBean> LineList;

	/**
	 * A picture entry with three path-like strings and plain accessors. No field is derived from
	 * another, so savepath and file_path are not reconciled with each other.
	 */
	public static class ActivityPictureBean {
		private String savename;
		private String savepath;
		private String file_path;

		public String getSavename() {
			return savename;
		}

		public void setSavename(String savename) {
			this.savename = savename;
		}

		public String getSavepath() {
			return savepath;
		}

		public void setSavepath(String savepath) {
			this.savepath = savepath;
		}

		public String getFile_path() {
			return file_path;
		}

		public void setFile_path(String file_path) {
			this.file_path = file_path;
		}
	}

	/**
	 * As a static nested class it holds no reference to the enclosing activity. Its act_id, name,
	 * act_id_in, module groups and is_luck_draw are therefore independent of the same-named outer
	 * fields and can differ from them.
	 */
	public static class LineListBean {

		/**
		 * Returns this nested class's own act_id, declared further down. Java lets a method read a
		 * field declared later in the class body, so this accessor compiles and reads that field.
		 */
		public String getAct_id() {
			return act_id;
		}

		public void setAct_id(String act_id) {
			this.act_id = act_id;
		}

		/**
		 * line_id : 456
		 * act_id : 348
		 * name : 有氧路线
		 * calorie : 6001
		 * line_img : 222
		 * total_mileage : 10980
		 * total_time : 01:07
		 * total_reward : 0
		 * prompt_message : 提示
		 * button_title : 领取奖励
		 * out_npc_id : 666-置灰
		 * out_npc_text : ￥被关闭
		 * act_id_in : wz354138470
		 * footer_module_group : wgm355487397,wgm355487397
		 * header_module_group : wz420105970
		 * origin_name : 年度atm-1
		 * distance : 100米以内
		 * show_taskbut:1
		 * is_luck_draw:1
		 * json_path:activity/3D/1007/11713/18077/frambj/manifest.json   wwwroot/Public/
		 */

		private String json_url;

		/**
		 * json_url is stored independently of json_path below; setting one leaves the other
		 * unchanged and both start as null.
		 */
		public String getJson_url() {
			return json_url;
		}

		public void setJson_url(String json_url) {
			this.json_url = json_url;
		}

		private String line_id;
		private String act_id;
		private String name;
		private String calorie;
		private String line_img;
		/**
		 * Mileage, time, calorie and reward stay as raw text. The sample above shows total_time as
		 * a colon-separated value such as 01:07, so any arithmetic on these fields needs parsing
		 * by the caller.
		 */
		private String total_mileage;
		private String total_time;
		private String total_reward;
		private String prompt_message;
		private String button_title;
		private String out_npc_id;
		private String out_npc_text;
		private String act_id_in;
		/**
		 * As the sample value shows, the module group fields can carry several comma-separated
		 * entries, including the same entry twice. Splitting and removing duplicates are left to
		 * callers; nothing here does either.
		 */
		private String footer_module_group;
		private String header_module_group;
		private String origin_name;
		private String distance;
		private String is_luck_draw;
		private String show_taskbut;
		private String json_path;

		public String getLine_id() {
			return line_id;
		}

		public void setLine_id(String line_id) {
			this.line_id = line_id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getCalorie() {
			return calorie;
		}

		public void setCalorie(String calorie) {
			this.calorie = calorie;
		}

		public String getLine_img() {
			return line_img;
		}

		public void setLine_img(String line_img) {
			this.line_img = line_img;
		}

		public String getTotal_mileage() {
			return total_mileage;
		}

		public void setTotal_mileage(String total_mileage) {
			this.total_mileage = total_mileage;
		}

		public String getTotal_time() {
			return total_time;
		}

		public void setTotal_time(String total_time) {
			this.total_time = total_time;
		}

		public String getTotal_reward() {
			return total_reward;
		}

		public void setTotal_reward(String total_reward) {
			this.total_reward = total_reward;
		}

		public String getPrompt_message() {
			return prompt_message;
		}

		public void setPrompt_message(String prompt_message) {
			this.prompt_message = prompt_message;
		}

		public String getButton_title() {
			return button_title;
		}

		public void setButton_title(String button_title) {
			this.button_title = button_title;
		}

		public String getOut_npc_id() {
			return out_npc_id;
		}

		public void setOut_npc_id(String out_npc_id) {
			this.out_npc_id = out_npc_id;
		}

		public String getOut_npc_text() {
			return out_npc_text;
		}

		public void setOut_npc_text(String out_npc_text) {
			this.out_npc_text = out_npc_text;
		}

		public String getAct_id_in() {
			return act_id_in;
		}

		public void setAct_id_in(String act_id_in) {
			this.act_id_in = act_id_in;
		}

		public String getFooter_module_group() {
			return footer_module_group;
		}

		public void setFooter_module_group(String footer_module_group) {
			this.footer_module_group = footer_module_group;
		}

		public String getHeader_module_group() {
			return header_module_group;
		}

		public void setHeader_module_group(String header_module_group) {
			this.header_module_group = header_module_group;
		}

		public String getOrigin_name() {
			return origin_name;
		}

		public void setOrigin_name(String origin_name) {
			this.origin_name = origin_name;
		}

		public String getDistance() {
			return distance;
		}

		public void setDistance(String distance) {
			this.distance = distance;
		}

		public String getIs_luck_draw() {
			return is_luck_draw;
		}

		public void setIs_luck_draw(String is_luck_draw) {
			this.is_luck_draw = is_luck_draw;
		}

		public String getShow_taskbut() {
			return show_taskbut;
		}

		public void setShow_taskbut(String show_taskbut) {
			this.show_taskbut = show_taskbut;
		}

		public String getJson_path() {
			return json_path;
		}

		public void setJson_path(String json_path) {
			this.json_path = json_path;
		}
	}

	public String getCount_down() {
		return count_down;
	}

	public void setCount_down(String count_down) {
		this.count_down = count_down;
	}

	public String getNotice_url() {
		return notice_url;
	}

	public void setNotice_url(String notice_url) {
		this.notice_url = notice_url;
	}

	public String getContent_url() {
		return content_url;
	}

	public void setContent_url(String content_url) {
		this.content_url = content_url;
	}

	public String getS_name() {
		return s_name;
	}

	public void setS_name(String s_name) {
		this.s_name = s_name;
	}

	private String is_public;
	private String is_orientation_status;
	private String complete_line_spot_number;
	private String act_id_step;
	/**
	 * The activity has its own header_module_group, footer_module_group and act_id_in. These are
	 * separate from the LineListBean fields of the same names, so each line may carry different
	 * values.
	 */
	private String header_module_group;
	private String footer_module_group;
	private String act_id_in; // 传给动画活动详情的参数
	private String is_checkpoint_hidden; // 过了检查点是否显示完成任务页面

	/**
	 * In these two fields 0 means on and 1 means off. Switches further down, such as
	 * is_open_music, use 1 for on, so a shared helper that treats "1" as enabled would invert the
	 * meaning of these two.
	 */
	private String is_voice_status;// 是否开启定语音 0开启 1关闭
	private String is_open_prompt;// 是否允许给与积分提示 0开启 1关闭

	/**
	 * is_open_ranking is an int and reads 0 when absent, while the neighbouring is_has_card is a
	 * String and reads null.
	 */
	private int is_open_ranking;

	private String is_has_card;

	private String is_orderly_wc;// 卡片是否乱序 0-按数组顺序 1-点击顺序
	private String is_orientation;// 是否需要方向，0不需要，1需要
	private String is_cut_map;// 是否分割地图
	private String share;

	private String share_picture; // 分享的封面

	private String panel_id;

	private String is_compress;
	private String mp4_name;

	private String is_debug; // 调试版本

	private String is_luck_draw;// 是否是AR抽奖活动

	private String is_recommend;

	// 0不设置隐藏 1隐藏
	private String event_hide;

	private String sact_pic;
	private String skin; // 皮肤

	private String music_name; // 背景音乐名
	private String sound_name; // 结束音或到达检查点音

	private String is_team_building;

	private String is_open_music;//是否开启背景音乐 1开启 0 不开启
	private String is_open_sound;//是否开启结束音或到达检查点音 1开启 0不开启
	private String is_open_audio;//是否开启实时语音 1开启 0不开启

	private String is_show_figure_btn;//分享/排名按钮是否显示 1显示 0 不显示

	private String show_helpbutton;//是否开启帮助 1 开启 0 关闭

	private String show_way;//行进方式 1 线性 2 顺序行进

	/**
	 * The start and end dates are unparsed Strings. Nothing checks their format or that start_date
	 * comes before end_date, so any date comparison needs parsing by the caller.
	 */
	private String start_date;//活动开始日期

	private String end_date;//活动结束日期

	private String is_open_location;//是否开启位置查寻 0关闭 1开启

	private String is_open_camera;//是否开启相机 0关闭 1开启 1 ==开启

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getIs_cut_map() {
		return is_cut_map;
	}

	public void setIs_cut_map(String is_cut_map) {
		this.is_cut_map = is_cut_map;
	}

	public String getIs_orientation() {
		return is_orientation;
	}

	public void setIs_orientation(String is_orientation) {
		this.is_orientation = is_orientation;
	}

	public String getIs_orderly_wc() {
		return is_orderly_wc;
	}

	public void setIs_orderly_wc(String is_orderly_wc) {
		this.is_orderly_wc = is_orderly_wc;
	}

	public String getIs_open_prompt() {
		return is_open_prompt;
	}

	public void setIs_open_prompt(String is_open_prompt) {
		this.is_open_prompt = is_open_prompt;
	}

	public String getIs_voice_status() {
		return is_voice_status;
	}

	public void setIs_voice_status(String is_voice_status) {
		this.is_voice_status = is_voice_status;
	}

	public String getIs_checkpoint_hidden() {
		return is_checkpoint_hidden;
	}

	public void setIs_checkpoint_hidden(String is_checkpoint_hidden) {
		this.is_checkpoint_hidden = is_checkpoint_hidden;
	}

	public String getAct_id_in() {
		return act_id_in;
	}

	public void setAct_id_in(String act_id_in) {
		this.act_id_in = act_id_in;
	}

	public String getFooter_module_group() {
		return footer_module_group;
	}

	public void setFooter_module_group(String footer_module_group) {
		this.footer_module_group = footer_module_group;
	}

	public String getHeader_module_group() {
		return header_module_group;
	}

	public void setHeader_module_group(String header_module_group) {
		this.header_module_group = header_module_group;
	}

	public String getAct_id_step() {
		return act_id_step;
	}

	public void setAct_id_step(String act_id_step) {
		this.act_id_step = act_id_step;
	}

	public String getIs_orientation_status() {
		return is_orientation_status;
	}

	public void setIs_orientation_status(String is_orientation_status) {
		this.is_orientation_status = is_orientation_status;
	}

	public String getComplete_line_spot_number() {
		return complete_line_spot_number;
	}

	public void setComplete_line_spot_number(String complete_line_spot_number) {
		this.complete_line_spot_number = complete_line_spot_number;
	}

	/**
	 * Plain sound names with no path logic, independent of sound_name and music_name; each stays
	 * null unless set.
	 */
	private String right_sound_name;
	private String wrong_sound_name;

	private String is_open_experience; // 是否开启虚拟团队 0不开启 1开启

	private String is_show_cloud; //是否开启上传云端 无是否都行 0不开启 1开启

	/**
	 * Each u3d_ field holds one resource name as given. The trailing comments show example names,
	 * but no default is assigned, so an unset field is null, not that name.
	 */
	private String u3d_button_image; //animweb_buttonimage.unity3d
	private String u3d_content_bg; //animweb_contentbg.unity3d
	private String u3d_npc_name_bg; //animweb_npcnamebg.unity3d
	private String u3d_scene_name; //animweb_sceneswf.unity3d

	/**
	 * Compared as text, for example "2".equals(getComplete_page()). Null or any value other than
	 * the three listed codes matches none of them.
	 */
	private String complete_page; // 0=>[事件页面1]   1=>[事件页面2]   2=>无序点亮
	private String last_spot_card_id;

	public String getIs_public() {
		return is_public;
	}

	public void setIs_public(String is_public) {
		this.is_public = is_public;
	}

	public String getIs_open() {
		return is_open;
	}

	public void setIs_open(String is_open) {
		this.is_open = is_open;
	}

	public String getAct_id() {
		return act_id;
	}

	public void setAct_id(String act_id) {
		this.act_id = act_id;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPlayed_number() {
		return played_number;
	}

	public void setPlayed_number(String played_number) {
		this.played_number = played_number;
	}

	public String getIs_marketing() {
		return is_marketing;
	}

	public void setIs_marketing(String is_marketing) {
		this.is_marketing = is_marketing;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getAct_picture() {
		return act_picture;
	}

	public void setAct_picture(String act_picture) {
		this.act_picture = act_picture;
	}

	public String getPhoto_share_bg() {
		return photo_share_bg;
	}

	public void setPhoto_share_bg(String photo_share_bg) {
		this.photo_share_bg = photo_share_bg;
	}

	public String getShare_picture() {
		return share_picture;
	}

	public void setShare_picture(String share_picture) {
		this.share_picture = share_picture;
	}

	public String getMin_zoom_level() {
		return min_zoom_level;
	}

	public void setMin_zoom_level(String min_zoom_level) {
		this.min_zoom_level = min_zoom_level;
	}

	public String getMax_zoom_level() {
		return max_zoom_level;
	}

	public void setMax_zoom_level(String max_zoom_level) {
		this.max_zoom_level = max_zoom_level;
	}

	public String getZoom_level() {
		return zoom_level;
	}

	public void setZoom_level(String zoom_level) {
		this.zoom_level = zoom_level;
	}

	public String getMap_zoom_level() {
		return map_zoom_level;
	}

	public void setMap_zoom_level(String map_zoom_level) {
		this.map_zoom_level = map_zoom_level;
	}

	public String getSkin() {
		return skin;
	}

	public void setSkin(String skin) {
		this.skin = skin;
	}

	public String getMin_picture() {
		return min_picture;
	}

	public void setMin_picture(String min_picture) {
		this.min_picture = min_picture;
	}

	public String getIos_zip() {
		return ios_zip;
	}

	public void setIos_zip(String ios_zip) {
		this.ios_zip = ios_zip;
	}

	public String getAndroid_zip() {
		return android_zip;
	}

	public void setAndroid_zip(String android_zip) {
		this.android_zip = android_zip;
	}

	public String getIs_compress() {
		return is_compress;
	}

	public void setIs_compress(String is_compress) {
		this.is_compress = is_compress;
	}

	public String getMap_picture() {
		return map_picture;
	}

	public void setMap_picture(String map_picture) {
		this.map_picture = map_picture;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getIs_del() {
		return is_del;
	}

	public void setIs_del(String is_del) {
		this.is_del = is_del;
	}

	public String getCreate_date() {
		return create_date;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	public String getUpdate_date() {
		return update_date;
	}

	public void setUpdate_date(String update_date) {
		this.update_date = update_date;
	}

	public String getPanel_id() {
		return panel_id;
	}

	public void setPanel_id(String panel_id) {
		this.panel_id = panel_id;
	}

	public String getMp4_name() {
		return mp4_name;
	}

	public void setMp4_name(String mp4_name) {
		this.mp4_name = mp4_name;
	}

	public String getTheme_id() {
		return theme_id;
	}

	public void setTheme_id(String theme_id) {
		this.theme_id = theme_id;
	}

	public String getAct_type() {
		return act_type;
	}

	public void setAct_type(String act_type) {
		this.act_type = act_type;
	}

	public String getIs_debug() {
		return is_debug;
	}

	public void setIs_debug(String is_debug) {
		this.is_debug = is_debug;
	}

	public String getIs_luck_draw() {
		return is_luck_draw;
	}

	public void setIs_luck_draw(String is_luck_draw) {
		this.is_luck_draw = is_luck_draw;
	}

	public String getIs_recommend() {
		return is_recommend;
	}

	public void setIs_recommend(String is_recommend) {
		this.is_recommend = is_recommend;
	}

	public String getRead_played_number() {
		return read_played_number;
	}

	public void setRead_played_number(String read_played_number) {
		this.read_played_number = read_played_number;
	}

	public String getEvent_hide() {
		return event_hide;
	}

	public void setEvent_hide(String event_hide) {
		this.event_hide = event_hide;
	}

	public String getSact_pic() {
		return sact_pic;
	}

	public void setSact_pic(String sact_pic) {
		this.sact_pic = sact_pic;
	}

	public String getMusic_name() {
		return music_name;
	}

	public void setMusic_name(String music_name) {
		this.music_name = music_name;
	}

	public String getSound_name() {
		return sound_name;
	}

	public void setSound_name(String sound_name) {
		this.sound_name = sound_name;
	}

	public String getIs_team_building() {
		return is_team_building;
	}

	public void setIs_team_building(String is_team_building) {
		this.is_team_building = is_team_building;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getCross_lat() {
		return cross_lat;
	}

	public void setCross_lat(String cross_lat) {
		this.cross_lat = cross_lat;
	}

	public String getCross_lng() {
		return cross_lng;
	}

	public void setCross_lng(String cross_lng) {
		this.cross_lng = cross_lng;
	}

	public String getMap() {
		return map;
	}

	public void setMap(String map) {
		this.map = map;
	}

	public String getShare() {
		return share;
	}

	public void setShare(String share) {
		this.share = share;
	}

	public String getIs_open_music() {
		return is_open_music;
	}

	public void setIs_open_music(String is_open_music) {
		this.is_open_music = is_open_music;
	}

	public String getIs_open_sound() {
		return is_open_sound;
	}

	public void setIs_open_sound(String is_open_sound) {
		this.is_open_sound = is_open_sound;
	}

	public String getIs_open_audio() {
		return is_open_audio;
	}

	public void setIs_open_audio(String is_open_audio) {
		this.is_open_audio = is_open_audio;
	}

	public String getIs_show_figure_btn() {
		return is_show_figure_btn;
	}

	public void setIs_show_figure_btn(String is_show_figure_btn) {
		this.is_show_figure_btn = is_show_figure_btn;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getShow_helpbutton() {
		return show_helpbutton;
	}

	public void setShow_helpbutton(String show_helpbutton) {
		this.show_helpbutton = show_helpbutton;
	}

	public String getShow_way() {
		return show_way;
	}

	public void setShow_way(String show_way) {
		this.show_way = show_way;
	}

	public String getStart_date() {
		return start_date;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public String getEnd_date() {
		return end_date;
	}

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}

	public String getRight_sound_name() {
		return right_sound_name;
	}

	public void setRight_sound_name(String right_sound_name) {
		this.right_sound_name = right_sound_name;
	}

	public String getWrong_sound_name() {
		return wrong_sound_name;
	}

	public void setWrong_sound_name(String wrong_sound_name) {
		this.wrong_sound_name = wrong_sound_name;
	}

	public String getIs_data_scope() {
		return is_data_scope;
	}

	public void setIs_data_scope(String is_data_scope) {
		this.is_data_scope = is_data_scope;
	}

	public String getIs_open_experience() {
		return is_open_experience;
	}

	public void setIs_open_experience(String is_open_experience) {
		this.is_open_experience = is_open_experience;
	}

	public String getIs_open_location() {
		return is_open_location;
	}

	public void setIs_open_location(String is_open_location) {
		this.is_open_location = is_open_location;
	}

	public String getIs_open_camera() {
		return is_open_camera;
	}

	public void setIs_open_camera(String is_open_camera) {
		this.is_open_camera = is_open_camera;
	}

	public String getIs_show_cloud() {
		return is_show_cloud;
	}

	public void setIs_show_cloud(String is_show_cloud) {
		this.is_show_cloud = is_show_cloud;
	}

	public String getU3d_button_image() {
		return u3d_button_image;
	}

	public void setU3d_button_image(String u3d_button_image) {
		this.u3d_button_image = u3d_button_image;
	}

	public String getU3d_content_bg() {
		return u3d_content_bg;
	}

	public void setU3d_content_bg(String u3d_content_bg) {
		this.u3d_content_bg = u3d_content_bg;
	}

	public String getU3d_npc_name_bg() {
		return u3d_npc_name_bg;
	}

	public void setU3d_npc_name_bg(String u3d_npc_name_bg) {
		this.u3d_npc_name_bg = u3d_npc_name_bg;
	}

	public String getU3d_scene_name() {
		return u3d_scene_name;
	}

	public void setU3d_scene_name(String u3d_scene_name) {
		this.u3d_scene_name = u3d_scene_name;
	}

	public String getComplete_page() {
		return complete_page;
	}

	public void setComplete_page(String complete_page) {
		this.complete_page = complete_page;
	}

	public String getLast_spot_card_id() {
		return last_spot_card_id;
	}

	public void setLast_spot_card_id(String last_spot_card_id) {
		this.last_spot_card_id = last_spot_card_id;
	}

	public String getVersion_number() {
		return version_number;
	}

	public void setVersion_number(String version_number) {
		this.version_number = version_number;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing entries through the result
	 * changes this object's list. The setter likewise keeps the caller's reference rather than
	 * copying it.
	 */
	public List<ActivityPictureBean> getActivity_picture() {
		return activity_picture;
	}

	public void setActivity_picture(List<ActivityPictureBean> activity_picture) {
		this.activity_picture = activity_picture;
	}

	public int getIs_open_ranking() {
		return is_open_ranking;
	}

	public void setIs_open_ranking(int is_open_ranking) {
		this.is_open_ranking = is_open_ranking;
	}

	public String getIs_has_card() {
		return is_has_card;
	}

	public void setIs_has_card(String is_has_card) {
		this.is_has_card = is_has_card;
	}

	/**
	 * The backing field share_btn_text, like share_content below, is declared after its accessors;
	 * that placement does not change behaviour, and both read null until set.
	 */
	public String getShare_btn_text() {
		return share_btn_text;
	}

	public void setShare_btn_text(String share_btn_text) {
		this.share_btn_text = share_btn_text;
	}

	private String share_btn_text;


	public String getShare_content() {
		return share_content;
	}

	public void setShare_content(String share_content) {
		this.share_content = share_content;
	}

	private String share_content;


	public int getIs_disclaimer() {
		return is_disclaimer;
	}

	public void setIs_disclaimer(int is_disclaimer) {
		this.is_disclaimer = is_disclaimer;
	}

	public List<LineListBean> getLineList() {
		return LineList;
	}

	/**
	 * The assignment needs no this. prefix because the parameter lineList differs from the field
	 * LineList in letter case. The bare name LineList therefore refers to the field.
	 */
	public void setLineList(List<LineListBean> lineList) {
		LineList = lineList;
	}

	/**
	 * Returns 0 when the field was never set, which matches neither of the codes 1 and 2 given in
	 * the field's comment.
	 */
	public int getOrder_mode() {
		return order_mode;
	}

	public void setOrder_mode(int order_mode) {
		this.order_mode = order_mode;
	}

	public int getWechat_login() {
		return wechat_login;
	}

	public void setWechat_login(int wechat_login) {
		this.wechat_login = wechat_login;
	}

	public int getShow_setting() {
		return show_setting;
	}

	public void setShow_setting(int show_setting) {
		this.show_setting = show_setting;
	}

	public String getEgc_scene() {
		return egc_scene;
	}

	public void setEgc_scene(String egc_scene) {
		this.egc_scene = egc_scene;
	}

	public int getIs_base_team() {
		return is_base_team;
	}

	public void setIs_base_team(int is_base_team) {
		this.is_base_team = is_base_team;
	}

	/**
	 * Returns the raw String flag, which is null when unset. Compare it with
	 * "1".equals(getIs_open_upload()) rather than calling equals on the result.
	 */
	public String getIs_open_upload() {
		return is_open_upload;
	}

	public void setIs_open_upload(String is_open_upload) {
		this.is_open_upload = is_open_upload;
	}
}
