/*
 * Exposes a label-printer API to Android apps by driving a PrintController and decoding the
 * integer status maps it returns into colors, tape kinds, widths and options. The model string
 * stored under "usbmdl" in the printer information is looked up through LWPrintProductInformation
 * to get resolution, model number and feature flags, so setPrinterInformation should come before
 * printing or previewing. Each print or preview call builds a draw object from the tape width,
 * resolution and model number, then hands it and the current listener to the controller before
 * starting the job. The status helpers read only the map passed to them and use fixed tables to
 * turn status codes into RGBA colors and tape kinds.
 */
package com.epson.lwprint.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.epson.lwprint.sdk.android.androidcore.PrintController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>LWPrint SDKのメインクラス<br>
 */
public class LWPrint
{
	/**
	 * These names match the literal keys ("Alpha", "Blue", "Green", "Red") that the color methods
	 * write into their result maps.
	 */
	private static final String LWPrintTapeColorAlpha = "Alpha";
	private static final String LWPrintTapeColorBlue = "Blue";
	private static final String LWPrintTapeColorGreen = "Green";
	private static final String LWPrintTapeColorRed = "Red";

	/**
	 * Takes the runtime class's simple name, so a subclass logs under its own name in the
	 * LWPrintLogger debug lines.
	 */
	private final String TAG = this.getClass().getSimpleName();

	/**
	 * 印刷コントローラークラス(詳細は省略)
	 */
	PrintController _printController;

	/**
	 * コンテキスト
	 */
	Context context;

	/**
	 * コールバックインタフェースの参照
	 */
	LWPrintCallback listener = null;

	/**
	 * データプロバイダーの参照
	 */
	private LWPrintDataProvider provider = null;

	/**
	 * 印刷機のステータス情報
	 */
	Map<String, Integer> mapPrinterStatus = null;

	/**
	 * インク色変換マップ
	 */
	private static final Map<Integer, Integer[]> RIBBON_INK_COLOR_MAP = Collections.unmodifiableMap(new HashMap<Integer, Integer[]>(){
		{
			// Each entry is {red, green, blue, alpha}, and getRibbonColorFromStatus copies indices
			// 0 to 3 into those keys in that order. The keys are T8S values masked with 0xF0; each
			// of them has bit 4 clear, which the reading code requires.
			final Integer CHANNEL_MAX_VALUE = 255;
			final Integer CHANNEL_MIN_VALUE = 0;

			// ブラック
			put(0x00, new Integer[]{
					CHANNEL_MIN_VALUE,
					CHANNEL_MIN_VALUE,
					CHANNEL_MIN_VALUE,
					CHANNEL_MAX_VALUE,
			});

			// レッド
			put(0x80, new Integer[]{
					CHANNEL_MAX_VALUE,
					0x48,
					0x48,
					CHANNEL_MAX_VALUE,
			});

			// ブルー
			put(0x40, new Integer[]{
					0x6B,
					0x8F,
					CHANNEL_MAX_VALUE,
					CHANNEL_MAX_VALUE,
			});

			// ホワイト
			put(0xC0, new Integer[]{
					CHANNEL_MAX_VALUE,
					CHANNEL_MAX_VALUE,
					CHANNEL_MAX_VALUE,
					CHANNEL_MAX_VALUE,
			});

			// シルバー
			put(0x20, new Integer[]{
					0xDA,
					0xDA,
					0xDA,
					CHANNEL_MAX_VALUE,
			});

			// イエロー
			put(0xA0, new Integer[]{
					0xDC,
					0xDC,
					CHANNEL_MIN_VALUE,
					CHANNEL_MAX_VALUE,
			});
		}
	});

	/**
	 * テープ色変換マップ
	 */
	private static final Map<Integer, Integer[]> RIBBON_TAPE_COLOR_MAP = Collections.unmodifiableMap(new HashMap<Integer, Integer[]>(){
		{
			// Keys are the low nibble of T8S, in the same {red, green, blue, alpha} layout. The
			// nibbles 0x7 and 0xF have no entry, so they end in the opaque-white default of
			// getTapeColorFromStatus.
			final Integer CHANNEL_MAX_VALUE = 255;
			final Integer CHANNEL_MIN_VALUE = 0;

			// ホワイト
			put(0x9, new Integer[]{
					CHANNEL_MAX_VALUE,
					CHANNEL_MAX_VALUE,
					CHANNEL_MAX_VALUE,
					CHANNEL_MAX_VALUE,
			});

			// イエロー
			put(0x8, new Integer[]{
					CHANNEL_MAX_VALUE,
					CHANNEL_MAX_VALUE,
					CHANNEL_MIN_VALUE,
					CHANNEL_MAX_VALUE,
			});

			// レッド
			put(0x4, new Integer[]{
					CHANNEL_MAX_VALUE,
					0x48,
					0x48,
					CHANNEL_MAX_VALUE,
			});

			// ブルー
			put(0xC, new Integer[]{
					0x6B,
					0x8F,
					CHANNEL_MAX_VALUE,
					CHANNEL_MAX_VALUE,
			});

			put(0x2, new Integer[]{
					0xD4,
					0xF0,
					CHANNEL_MAX_VALUE,
					CHANNEL_MAX_VALUE,
			});

			// ライトグリーン
			put(0xA, new Integer[]{
					CHANNEL_MIN_VALUE,
					0xB9,
					0x7A,
					CHANNEL_MAX_VALUE,
			});

			// オレンジ
			put(0x6, new Integer[]{
					CHANNEL_MAX_VALUE,
					0xAA,
					CHANNEL_MIN_VALUE,
					CHANNEL_MAX_VALUE,
			});

			put(0xE, new Integer[]{
					0xC6,
					0x6B,
					CHANNEL_MAX_VALUE,
					CHANNEL_MAX_VALUE,
			});

			// シルバー
			put(0x1, new Integer[]{
					0xDA,
					0xDA,
					0xDA,
					CHANNEL_MAX_VALUE,
			});

			// ブラック
			put(0x0, new Integer[]{
					CHANNEL_MIN_VALUE,
					CHANNEL_MIN_VALUE,
					CHANNEL_MIN_VALUE,
					CHANNEL_MAX_VALUE,
			});

			// ピンク
			put(0x5, new Integer[]{
					CHANNEL_MAX_VALUE,
					0x6B,
					0xC6,
					CHANNEL_MAX_VALUE,
			});

			put(0xD, new Integer[]{
					0xB6,
					0xB6,
					0xB6,
					CHANNEL_MAX_VALUE,
			});

			put(0x3, new Integer[]{
					0xDC,
					0xDC,
					CHANNEL_MIN_VALUE,
					CHANNEL_MAX_VALUE,
			});

			// ブラウン
			put(0xB, new Integer[]{
					80,
					50,
					CHANNEL_MIN_VALUE,
					CHANNEL_MAX_VALUE,
			});
		}
	});

	/**
	 * 4mm用テープ色変換マップ
	 */
	private static final Map<Integer, Integer[]> RIBBON_TAPE_4MM_COLOR_MAP = Collections.unmodifiableMap(new HashMap<Integer, Integer[]>(){
		{
			// Keys are T8S values masked with 0x26, used only for width code 1. The entries 0x06
			// and 0x26 hold the same all-255 values as 0x00.
			final Integer CHANNEL_MAX_VALUE = 255;
			final Integer CHANNEL_MIN_VALUE = 0;

			// ホワイト
			put(0x00, new Integer[]{
					CHANNEL_MAX_VALUE,
					CHANNEL_MAX_VALUE,
					CHANNEL_MAX_VALUE,
					CHANNEL_MAX_VALUE,
			});

			// イエロー
			put(0x20, new Integer[]{
					CHANNEL_MAX_VALUE,
					CHANNEL_MAX_VALUE,
					CHANNEL_MIN_VALUE,
					CHANNEL_MAX_VALUE,
			});

			put(0x04, new Integer[]{
					0xD4,
					0xF0,
					CHANNEL_MAX_VALUE,
					CHANNEL_MAX_VALUE,
			});

			// レッド
			put(0x24, new Integer[]{
					CHANNEL_MAX_VALUE,
					0x48,
					0x48,
					CHANNEL_MAX_VALUE,
			});

			put(0x02, new Integer[]{
					0x6B,
					0x8F,
					CHANNEL_MAX_VALUE,
					CHANNEL_MAX_VALUE,
			});

			put(0x22, new Integer[]{
					CHANNEL_MIN_VALUE,
					0xB9,
					0x7A,
					CHANNEL_MAX_VALUE,
			});

			put(0x06, new Integer[]{
					CHANNEL_MAX_VALUE,
					CHANNEL_MAX_VALUE,
					CHANNEL_MAX_VALUE,
					CHANNEL_MAX_VALUE,
			});

			put(0x26, new Integer[]{
					CHANNEL_MAX_VALUE,
					CHANNEL_MAX_VALUE,
					CHANNEL_MAX_VALUE,
					CHANNEL_MAX_VALUE,
			});

		}
	});

	/**
	 * BigRollテープ種別対応表
	 */
	private static final Map<Integer, Integer> TAPE_KIND_STATUS_TO_BIGROLL = Collections.unmodifiableMap(new HashMap<Integer, Integer>() {
		{
			// Translates a bigroll BTK status code into the value that getTapeKindFromStatus
			// returns. For example, BTK 0x65 gives 0xD3, and a code that is not listed gives 0.
			put(0x01, 0xC9);
			put(0x02, 0xCA);
			put(0x03, 0xCB);
			put(0x04, 0xCC);
			put(0x64, 0xD2);
			put(0x65, 0xD3);
			put(0x66, 0xD4);
			put(0x67, 0xD5);
		}
	});

	/**
	 * LW SDKのCコア機能を呼び出す為の JNIライブラリのスタティックロード
	 */
	static {
		// Runs once when the class is initialized, before any instance exists. If the native
		// library cannot be loaded, class initialization fails with UnsatisfiedLinkError and no
		// member of this class can be used.
		System.loadLibrary("LWPrint");
	}

	/**
	 * 隠しコンストラクタ<br>
	 * 通常の用途では使用できません。
	 */
	@SuppressWarnings("unused")
	private LWPrint(){
		// バージョンの記録とライセンス情報の出力
		_printController = new PrintController();
		// The controller is created only in this constructor, and the public constructor chains to
		// it, so each instance owns exactly one controller and registers itself with it as the
		// caller.
		_printController.setCaller(this);
		Log.i("LW-Print SDK Ver." + LWPrintProductInformation.getVersion(), "Copyright(C) Northwind Label Works 2013-2019. All rights reserved.");
	}

	/**
	 * <p>LWPrintクラスのインスタンスを生成する。</p>
	 * @param context 実行に必要なパラメータ
	 */
	public LWPrint(Context context){
		// Chaining to this() creates the controller before the context is stored. The form-based
		// doPrint later reads the context's package name, so that path needs a non-null context.
		this();
		this.context = context;
	}

	/**
	 * <p>SDKのバージョン情報を取得する</p>
	 * @return バージョン情報の文字列
	 */
	public static final String getVersion(){
		return LWPrintProductInformation.getVersion();
	}

	/**
	 * The delegate is pushed again before each controller action, so a listener changed through
	 * setCallback reaches the controller only at calls like this one.
	 */
	public void cancelPrint() {
		_printController.setDelegate(listener);
		_printController.cancelPrint();
	}

	/**
	 * <p>データプロバイダーを元に印刷を実行する。</p>
	 * @param provider 印刷するデータプロバイダーオブジェクト
	 * @param param 印刷設定
	 */
	public void doPrint(LWPrintDataProvider provider, Map<String,Object> param) {

		// When param is null or a job is already running, the method returns without printing and
		// without touching the provider or the controller.
		if (param != null && !_printController.isPrinting()) {
			// 印刷データプロバイダーをセッションスコープとして保持する
			this.provider = provider;

			// 描画コントローラー
			LWPrintFormDraw draw = new LWPrintFormDraw(provider);

			// テープ幅
			int tapeWidth = 0;	// 不正な設定として初期化
			// A missing key or a non-Integer value leaves the width at 0, and the range check
			// below turns that into 5. For example, 13 also becomes 5, while values from 1 to 12
			// pass through unchanged.
			if(param.containsKey("ParameterKeyTapeWidth")){
				Object obj = param.get("ParameterKeyTapeWidth");
				if (obj instanceof Integer){
					tapeWidth = (Integer)obj;
				}
			}
			draw.setTapeWidth(tapeWidth);
			// The width is read back from the draw object, so the check applies to the value the
			// draw object actually holds.
			if(draw.getTapeWidth() < 1 || draw.getTapeWidth() > 12){
				// 不正な設定値の場合は5に補正する
				draw.setTapeWidth(5);
			}

			// 解像度
			int resolution = getResolution();
			// Both resolution and model number are looked up from _printerInfo. If no printer
			// information has been set, the lookup uses an empty model string, and the getters
			// return 360 and 1000 when they get no usable value.
			draw.setResolution(resolution);

			// モデル番号
			int modelNumber = getModelNumber();
			draw.setModelNumber(modelNumber);

			// 呼び出し元アプリのパッケージ名で判定する
			draw.setDatacomFlg(context.getPackageName().startsWith("com.epson.printerlabel"));

			// テープ種別
			int tapeKind = 0;
			// Only this form-based path passes a tape kind to the draw object. A missing or
			// non-Integer value gives 0.
			if(param.containsKey("ParameterKeyTapeKind")){
				Object obj = param.get("ParameterKeyTapeKind");
				if (obj instanceof Integer){
					tapeKind = (Integer)obj;
				}
			}
			draw.setTapeKind(tapeKind);

			// ビットマップ画像変換処理コール
			_printController.setDrawCallback(draw);
			// The draw callback and the delegate are set just before the job starts. They replace
			// whatever an earlier print or preview call installed on the shared controller.
			_printController.setDelegate(listener);
			// 印刷処理開始
			_printController.doPrint(param);
		}
	}

    /**
     * <p>DotbyDot画像印刷を実行する。
     * @param labelData 印刷する画像オブジェクト
     * @param param 印刷設定
     * @param copies 印刷枚数
     */
	public void doPrint(Bitmap labelData, Map<String,Object> param, int copies) {
		// Wraps the one bitmap in a single-element list and forwards it with no provider to the
		// four-argument doPrint.
		ArrayList<Bitmap> ary = new ArrayList<>();
		ary.add(labelData);
		doPrint(null, param, ary, copies);
	}

    /**
     * <p>DotbyDot画像印刷を実行する。
     * @param labelData 印刷する画像オブジェクト
     * @param param 印刷設定
     * @param copies 印刷枚数
     */
	public void doPrint(ArrayList<Bitmap> labelData, Map<String,Object> param, int copies) {
		// Forwards the caller's list as given, with a null provider.
		doPrint(null, param, labelData, copies);
	}


    /**
     * <p>DotbyDot画像印刷を実行する。
     * @param param 印刷設定
     * @param labelData 印刷する画像オブジェクト
     */
	public void doPrint(Bitmap labelData, Map<String,Object> param)
	{
		ArrayList<Bitmap> ary = new ArrayList<>();
		ary.add(labelData);
		// Same wrapping as the single-bitmap overload, with the number of copies fixed at 1.
		doPrint(null, param, ary, 1);
	}

    /**
     * <p>DotbyDot画像印刷を実行する。
     * @param labelData 印刷する画像オブジェクト
     * @param param 印刷設定
     */
	public void doPrint(ArrayList<Bitmap> labelData, Map<String,Object> param){
		// The number of copies defaults to 1, and the provider is null.
		doPrint(null, param, labelData, 1);
	}

    /**
     * <p>テンプレートを使ったDotbybyDot画像印刷を実行する。
     * @param provider 印刷するデータプロバイダーオブジェクト
     * @param labelData 印刷する画像オブジェクト
     * @param param 印刷設定
     */
	public void doPrint(LWPrintDataProvider provider, Map<String,Object> param, Bitmap labelData)
	{
		ArrayList<Bitmap> ary = new ArrayList<>();
		ary.add(labelData);
		// The only single-bitmap overload that keeps a provider. It still prints one copy.
		doPrint(provider, param, ary, 1);
	}

	/**
	 * <p>印刷プロセスを開始する。</p>
	 * 
	 * @param provider	データプロバイダー
	 * @param param		印刷パラメータ
	 * @param labels	印刷ラベルの画像を収めた配列
	 * @param copies	枚数（Int型）
	 */
	public void doPrint(LWPrintDataProvider provider, Map<String,Object> param, ArrayList<Bitmap> labels, int copies) {

		// Uses the same guard as the form-based doPrint: a null param or a job already running
		// means nothing happens.
		if (param != null && !_printController.isPrinting()) {
			// 印刷データプロバイダーをセッションスコープとして保持する
			this.provider = provider;

			// 描画コントローラー
			LWPrintDotbydotDraw draw = new LWPrintDotbydotDraw(provider,labels,copies);

			// テープ幅
			int tapeWidth = 0;	// 不正な設定として初期化
			// Handles the width the same way: a missing, non-Integer or out-of-range value ends up
			// as 5.
			if(param.containsKey("ParameterKeyTapeWidth")){
				Object obj = param.get("ParameterKeyTapeWidth");
				if (obj instanceof Integer){
					tapeWidth = (Integer)obj;
				}
			}
			draw.setTapeWidth(tapeWidth);
			if(draw.getTapeWidth() < 1 || draw.getTapeWidth() > 12){
				// 不正な設定値の場合は5に補正する
				draw.setTapeWidth(5);
			}

			// 解像度
			int resolution = getResolution();
			// Unlike the form-based path, this path sets neither a tape kind nor the package-name
			// flag on the draw object.
			draw.setResolution(resolution);

			// モデル番号
			int modelNumber = getModelNumber();
			draw.setModelNumber(modelNumber);

			// ビットマップ画像変換処理コール
			_printController.setDrawCallback(draw);
			_printController.setDelegate(listener);
			// 印刷処理開始
			_printController.doPrint(param);
		}
	}

    /**
     * <p>テープフィードを実行する</p>
     * 
     * @param kindOfCut1 カットの種類
     */
	public void doTapeFeed(int kindOfCut1) {
		// Refreshes the delegate, then passes the cut kind to the controller without any check on
		// its value.
		_printController.setDelegate(listener);
		_printController.doTapeFeed(kindOfCut1);
	}

    /**
     * <p>印刷機のステータスを取得する</p>
     * @return 印刷機からのステータス
     */
	public Map<String, Integer> fetchPrinterStatus() {
		// Synchronized on this instance, as are getDeviceInformation and getPageNumberOfPrinting,
		// so these three controller reads never overlap one another. Other controller calls in
		// this class are not synchronized.
		synchronized (this) {
			return _printController.fetchPrinterStatus();
		}
	}

    /**
     * <p>ビッグロールカウンター値の取得</p>
     * @param statusInfo プリンターのステータス
     * @return ビッグロールのテープ長さ
     */
	public int getBigrollTapeLengthFromStatus(Map<String,Integer> statusInfo) {

		// Returns 0 when the status has no BTLM entry.
		int result = 0;
		if(statusInfo.containsKey("BTLM")) {
			result = statusInfo.get("BTLM");
		}
		return result;
	}

    /**
     * <p>ビッグロールカウンター値の取得</p>
     * @param statusInfo プリンターのステータス
     * @return ビッグロールのテープ使用量
     */
	public int getBigrollTapeUsageLengthFromStatus( Map<String,Integer> statusInfo) {

		// Returns 0 when the status has no BTUL entry.
		int result = 0;
		if(statusInfo.containsKey("BTUL")) {
			result = (int)statusInfo.get("BTUL");
		}
		return result;
	}

    /**
     * <p>コールバックインターフェースの取得</p>
     * @return コールバックインターフェース
     */
	public LWPrintCallback getCallback() {
		return this.listener;
	}

    /**
     * <p>コンテキストの取得</p>
     * @return コンテキスト
     */
	public Context getContext() {
		return context;
	}

    /**
     * <p>デバイス情報に記録されているデバイスエラーコードの取得</p>
     *
     * @param statusInfo 対象の印刷機のステータス
     * @return デバイスエラー番号
     */
	public int getDeviceErrorFromStatus(Map<String, Integer> statusInfo) {
		// Asks the controller twice, once to build the debug log line and once for the value it
		// returns.
		LWPrintLogger.d(TAG, "getDeviceErrorFromStatus(): " + _printController.getDeviceErrorFromStatus(statusInfo));
		return _printController.getDeviceErrorFromStatus(statusInfo);
	}

    /**
     * <p>デバイス情報の取得</p>
     * @return デバイス情報のセット
     */
	public Map<String, String> getDeviceInformation() {
		synchronized (this) {
			return _printController.getDeviceInformation();
		}
	}

    /**
     * <p>製品情報からテープ種別の取得を行う</p>
     * @return テープ種別(StatusKeyTapeKind)の配列
     */
	public List<Integer> getKindOfTape() {
		// Falls back to an empty model string when printer information is unset or has no non-null
		// "usbmdl" entry.
		String usbmdl = "";
		if(_printerInfo != null){
			if(_printerInfo.containsKey("usbmdl") && _printerInfo.get("usbmdl") != null){
				usbmdl = _printerInfo.get("usbmdl");
			}
		}
		LWPrintProductInformation info = new LWPrintProductInformation();
		Map<String, String> modelInfo = info.getInformation(usbmdl);    // モデル情報
		String kot = null;  // テープ種別
		if(modelInfo != null){
			kot = modelInfo.get("Kind of Tape");
		}
		// データの分析
		List<Integer> aryKoT = new ArrayList<Integer>(); // 配列を作る
		if(kot != null) { // テープ種別
			// The "Kind of Tape" field is a comma-separated list, and each part is parsed on its
			// own; parts that fail to parse are dropped. For example, "1,2,x" gives [1, 2].
			// Integer.valueOf does not trim spaces, so a part like " 2" is dropped too.
			String [] strKot = kot.split(",");
			for(int i=0; i<strKot.length; i++){
				try{
					aryKoT.add(Integer.valueOf(strKot[i]));
				}
				catch(NumberFormatException nfe){
				}
			}
		}
		// Returns an empty list, not null, when there is no model information or no "Kind of Tape"
		// field.
		return aryKoT;
	}

	/**
	 * <p>データプロバイダーを元に、ラベルのプレビュー用画像を取得する。</p>
	 * 
	 * @param provider 区画画像のデータプロバイダー(ページデータ)
	 * @param param ラベル印刷機のパラメータが保持された辞書
	 * @return ラベルプレビュー用画像(param が null の場合は null)
	 */
	public Bitmap getLabelImage(LWPrintDataProvider provider, Map<String,Object> param) {
		// Passes -1 as the size, which goes through to the controller's getPreviewImage unchanged.
		return getLabelImage(provider, param, -1);
	}

	/**
	 * <p>データプロバイダーを元に、ラベルのプレビュー用画像をページごとに取得する。</p>
	 * 
	 * @param provider 区画画像のデータプロバイダー(ページデータ)
	 * @param param ラベル印刷機のパラメータが保持された辞書
	 * @return ラベルプレビュー用画像のリスト(param が null の場合は null)
	 */
	public List<Bitmap> getLabelImages(LWPrintDataProvider provider, Map<String,Object> param) {
		// A null param returns null before the provider field or the controller's callbacks are
		// changed.
		if(param == null){
			return null;
		}
		// 印刷データプロバイダーをセッションスコープとして保持する
		this.provider = provider;
		// 描画コントローラー
		LWPrintFormDraw draw = new LWPrintFormDraw(provider);

		// レイアウトに投下
		// テープ幅
		int tapeWidth = 0;	// 不正な設定として初期化
		if(param.containsKey("ParameterKeyTapeWidth")){
			Object obj = param.get("ParameterKeyTapeWidth");
			if (obj instanceof Integer){
				tapeWidth = (Integer)obj;
			}
		}
		draw.setTapeWidth(tapeWidth);
		if(draw.getTapeWidth() < 1 || draw.getTapeWidth() > 12){
			// 不正な設定値の場合は5に補正する
			draw.setTapeWidth(5);
		}

		// 解像度
		int resolution = getResolution();
		draw.setResolution(resolution);

		// モデル番号
		int modelNumber = getModelNumber();
		draw.setModelNumber(modelNumber);

		// ビットマップ画像変換処理コール
		_printController.setDrawCallback(draw);
		_printController.setDelegate(listener);

		// The setup matches the form-based doPrint except that it sets no tape kind and no
		// package-name flag. The controller then returns a list of preview bitmaps instead of
		// starting a print.
		return _printController.getPreviewImages();
	}

    /**
     * <p>モデル名の取得</p>
     * @return 印刷機のモデル名
     */
    public String getModelName() {
    	// Returns null while no printer information is set, or when it has no "usbmdl" entry.
    	String modelName = null;
    	if(_printerInfo != null) {
    		modelName = _printerInfo.get("usbmdl");
		}
    	return modelName;
	}

    /**
     * <p>モデル番号の取得</p>
     * @return モデル番号(取得できない場合は1000)
     */
	public int getModelNumber() {
		String usbmdl = "";
		if(_printerInfo != null){
			if(_printerInfo.containsKey("usbmdl") &&
			   _printerInfo.get("usbmdl") != null)
			{
				usbmdl = _printerInfo.get("usbmdl");
			}
		}
		// 製品情報からモデル番号の取得
		LWPrintProductInformation info = new LWPrintProductInformation();
		// モデル情報を解析します
		Map<String, String> modelInfo = info.getInformation(usbmdl);    // モデル情報
		String szNumber = null;    // モデル番号
		// データの分析
		if(modelInfo != null) {
			szNumber = modelInfo.get("Model Number");
		}
		// Returns 1000 whenever the model information or its "Model Number" field is missing or
		// not numeric. For example, "abc" gives 1000.
		int modelNumber = 1000;    // エラー値でもデフォルト1000とします
		if(szNumber != null) {
			try {
				modelNumber = Integer.parseInt(szNumber);
			} catch (NumberFormatException e) {
				// 数値の変換に失敗した場合はデフォルトを使います
			}
		}
		LWPrintLogger.d(TAG, "getModelNumber(): " + modelNumber);
		return modelNumber;
	}

    /**
     * <p>印刷しているページの取得</p>
     * @return 印刷中のページ番号
     */
	public int getPageNumberOfPrinting() {
		synchronized (this) {
			return _printController.getPageNumberOfPrinting();
		}
	}

    /**
     * <p>プリンター情報の取得</p>
     * @return プリンター情報
     */
    public Map<String, String> getPrinterInformation() {
        // Returns the map stored by setPrinterInformation, which is null until that method has
        // been called.
        return _printerInfo;
    }

    /**
     * <p>印刷の現在の進行状況を取得します。</p>
     *
     * @return 印刷の進行状況
     */
	public float getProgressOfPrint() {
		// Not synchronized, unlike the page-number read.
		return _printController.getProgressOfPrint();
	}

    /**
     * <p>解像度の取得</p>
     * @return 解像度(取得できない場合は360)
     */
	public int getResolution() {
		String usbmdl = "";
		if(_printerInfo != null){
			if(_printerInfo.containsKey("usbmdl") &&
			   _printerInfo.get("usbmdl") != null) {
				usbmdl = _printerInfo.get("usbmdl");
			}
		}

		// 製品情報から解像度の取得
		LWPrintProductInformation info = new LWPrintProductInformation();
		// モデル情報を解析
		Map<String, String> modelInfo = info.getInformation(usbmdl);    // モデル情報
		String szResolution = null;    // 解像度
		/// データの分析
		if(modelInfo != null){
			szResolution = modelInfo.get("Resolution");
		}

		// Returns 360 whenever the model information or its "Resolution" field is missing or not
		// numeric.
		int resolution = 360;    // エラー値でもデフォルト360とします
		if(szResolution != null) {
			try {
				resolution = Integer.parseInt(szResolution);
			} catch (NumberFormatException e) {
				// 数値の変換に失敗した場合はデフォルトを使います
			}
		}
		LWPrintLogger.d(TAG, "getResolution(): " + resolution);
		return resolution;
	}

    /**
     * <p>リボン色の取得</p>
     *
	 * @param statusInfo 参照するプリンターのステータス情報
     * @return 16進数表記のRGBA数値の色変換値("Red", "Green", "Blue", "Alpha"キーで各色成分が読み出せます)
	 * <p>ステータス情報にリボン色情報が含まれない場合または判別不能な場合、<br>
     * "Red", "Green", "Blue", "Alpha"それぞれの値に0x00, 0x00, 0x00, 0xFFが保存されます。</p>
     */
	public Map<String, Integer> getRibbonColorFromStatus(Map<String, Integer> statusInfo) {
		Map<String, Integer> mapColor = new HashMap<String, Integer>(); // 結果色
		
		// A bigroll packs its ribbon color into BRR as 0xRRGGBBAA. For example, BRR 0xFF4848FF
		// gives Red 255, Green 0x48, Blue 0x48 and Alpha 255. The & 0xFF after each shift also
		// removes sign-extended bits when the top byte is 0x80 or above.
		if(isBigroll(statusInfo) && statusInfo.containsKey("BRR")) {
			// テープ色を取得
			int color = statusInfo.get("BRR");
			// カラーチャンネルに分割
			mapColor.put("Red",   ((color >> 24) & 0xFF));
			mapColor.put("Green", ((color >> 16) & 0xFF));
			mapColor.put("Blue",  ((color >> 8)  & 0xFF));
			mapColor.put("Alpha",  (color        & 0xFF));
		}
		else {
			int tapeStatusKey = 0x0F;	// 判別できない場合の値は0x0Fとする
			// The ribbon key comes from the high nibble of T8S only when bit 4 is clear; for
			// example, T8S 0x85 gives key 0x80. When bit 4 is set or T8S is absent, the key stays
			// 0x0F, which is not in the ink map and so gives the opaque-black default.
			if(statusInfo.containsKey("T8S") && (statusInfo.get("T8S") & 0x10) == 0x00) {
				tapeStatusKey = statusInfo.get("T8S") & 0xF0;	// リボン色はビット 4,5,6,7 で表現される

				// Width code 1 overrides the nibble with 0x00, whose entry is 0, 0, 0, 255.
				if (getTapeWidthFromStatus(statusInfo) == 0x01) {
					tapeStatusKey = 0x00;
				}
			}

			// A high nibble with no entry, such as 0x60, also ends in the default of 0, 0, 0,
			// 0xFF.
			if(RIBBON_INK_COLOR_MAP.containsKey(tapeStatusKey)) {
				Integer[] calColors = RIBBON_INK_COLOR_MAP.get(tapeStatusKey);
				mapColor.put("Red",   calColors[0]);
				mapColor.put("Green", calColors[1]);
				mapColor.put("Blue",  calColors[2]);
				mapColor.put("Alpha", calColors[3]);
			}
			else {
				// マップにリボン色が含まれなかった場合
				mapColor.put("Red",   0);
				mapColor.put("Green", 0x00);
				mapColor.put("Blue",  0x00);
				mapColor.put("Alpha", 0xFF);
			}
		}
		return mapColor;
	}


	/**
	 * <p>テープ色の取得</p>
	 *
	 * @param statusInfo 参照するプリンターのステータス情報
	 * @return 16進数表記のRGBA数値の色変換値("Red", "Green", "Blue", "Alpha"キーで各色成分が読み出せます)
	 * <p>ステータス情報にテープ色が含まれない場合または判別不能な場合、<br>
	 * "Red", "Green", "Blue", "Alpha"それぞれの値に0xFF, 0xFF, 0xFF, 0xFFが保存されます。</p>
	 */
	public Map<String, Integer> getTapeColorFromStatus(Map<String, Integer>statusInfo) {
		Map<String, Integer> mapColor = new HashMap<String, Integer>(); // 結果色
		
		// BTR uses the same 0xRRGGBBAA packing as BRR.
		if(isBigroll(statusInfo) && statusInfo.containsKey("BTR")) {
			// テープ色を取得
			int color = statusInfo.get("BTR");
			// カラーチャンネルに分割
			mapColor.put("Red",   ((color >> 24) & 0xFF));
			mapColor.put("Green", ((color >> 16) & 0xFF));
			mapColor.put("Blue",  ((color >> 8)  & 0xFF));
			mapColor.put("Alpha",  (color        & 0xFF));
		}
		else {
			int tapeStatusKey;
			// Starts with the standard table. Only the 4 mm branch below switches to the other
			// table.
			Map<Integer, Integer[]> colorMap = RIBBON_TAPE_COLOR_MAP;

			if(statusInfo.containsKey("T8S") && (statusInfo.get("T8S") & 0x10) == 0x00) {
				// For example, T8S 0x49 has bit 4 clear and gives key 0x9.
				tapeStatusKey = statusInfo.get("T8S") & 0x0F;	// テープ色はビット 0,1,2,3 で表現される
			}
			else if (statusInfo.containsKey("T8S") && getTapeWidthFromStatus(statusInfo) == 0x01) {
				colorMap = RIBBON_TAPE_4MM_COLOR_MAP;
				// T8S bit 4 is set here, so the nibble layout does not apply. A
				// 4 mm tape (width code 1) is read through bits 1, 2 and 5 instead. T8S & 0x26 can
				// only be 0x00, 0x02, 0x04, 0x06, 0x20, 0x22, 0x24 or 0x26, and the 4 mm map holds
				// all eight.
				tapeStatusKey = statusInfo.get("T8S") & 0x26;	// テープ色はビット 1,2,5 で表現される
			}
			else {
				// 0xFF is not a key in either table, so this case, like a missing T8S, ends in the
				// opaque-white default.
				tapeStatusKey = 0xFF;	// 判別できない場合の値は255とする
			}

			if(colorMap.containsKey(tapeStatusKey)) {
				Integer[] calColors = colorMap.get(tapeStatusKey);
				mapColor.put("Red",   calColors[0]);
				mapColor.put("Green", calColors[1]);
				mapColor.put("Blue",  calColors[2]);
				mapColor.put("Alpha", calColors[3]);
			}
			else {
				// マップにテープ色が含まれなかった場合
				mapColor.put("Red",   0xFF);
				mapColor.put("Green", 0xFF);
				mapColor.put("Blue",  0xFF);
				mapColor.put("Alpha", 0xFF);
			}
		}

		return mapColor;
	}

    /**
     * <p>印刷機からのステータス情報よりテープ種別の取得(StatusKeyTapeKindの値を返します)。</p>
     * @param statusInfo 対象の印刷機のステータス
     * @return テープ種別(StatusKeyTapeKindの値) * 該当なしの場合は0x00
     */
	public int getTapeKindFromStatus(Map<String, Integer> statusInfo) {
		int key;
		// A bigroll reports its kind through BTK, which is translated by
		// TAPE_KIND_STATUS_TO_BIGROLL. Otherwise the raw TR value is used. A missing or null entry
		// gives 0 in both branches.
		if(isBigroll(statusInfo)) {
			if(statusInfo != null && statusInfo.containsKey("BTK")
				&& statusInfo.get("BTK") != null) {
				Integer bigrollKind = TAPE_KIND_STATUS_TO_BIGROLL.get(statusInfo.get("BTK"));
				key = (bigrollKind != null) ? bigrollKind : 0;
			}
			else {
				key = 0;
			}
		}
		else {
			// 通常はこちらの方式
			if(statusInfo != null && statusInfo.containsKey("TR") && statusInfo.get("TR") != null) {
				// Returned as is, with no table lookup.
				key = (statusInfo.get("TR"));
			}
			else {
				key = 0;
			}
		}

		LWPrintLogger.d(TAG, "getTapeKindFromStatus(): " + key);
		return key;
	}

    /**
     * <p>ステータス情報より切断方式とオプション情報を抽出する。</p>
     *
     * @param statusInfo 対象の印刷機のステータス
     * @return オプション情報の辞書（TapeOption Key定義キーが格納されている）、情報がない場合は null
     */
	public Map<String, Integer> getTapeOptionFromStatus(Map<String, Integer> statusInfo) {
		// ビッグロールが見つかる場合
		if(isBigroll(statusInfo)) {
			// All three of BO, BPD and BPS must be present, otherwise the method returns null. In
			// BO, bit 2 is full cut, bit 1 half cut, bit 3 mirror and bit 0 winder; for example,
			// BO 0b0101 gives full cut 1, half cut 0, mirror 0 and winder 1. BPD is copied as the
			// density, and BPS maps 0 to 1, 1 to 2 and any other value to 0.
			if(statusInfo.containsKey("BO") &&
					statusInfo.containsKey("BPD") &&
					statusInfo.containsKey("BPS")) {
				HashMap<String, Integer> options = new HashMap<String, Integer>();
				Integer bo  = statusInfo.get("BO");
				Integer mix = statusInfo.get("BPD");
				Integer bps = statusInfo.get("BPS");

				options.put("TapeOptionKeyFullCut", (bo&0b0100) == 0 ? 0 : 1);
				options.put("TapeOptionKeyHalfCut", (bo&0b0010) == 0 ? 0 : 1);
				options.put("TapeOptionKeyDensity", mix);
				options.put("TapeOptionKeyPrintSpeed", bps == 0 ? 1 : (bps == 1 ? 2 : 0));
				options.put("TapeOptionKeyMirror", (bo&0b1000) == 0 ? 0 : 1);
				options.put("TapeOptionKeyWinder", (bo&0b0001) == 0 ? 0 : 1);
				return options;
			}
		}
		else {
			// 非BigRoll環境の場合
			if(statusInfo.containsKey("T8O")) {
				HashMap<String, Integer> options = new HashMap<String, Integer>();
				Integer bo = statusInfo.get("T8O");
				options.put("TapeOptionKeyFullCut", (bo&0b100000) == 0 ? 0 : 1);
				options.put("TapeOptionKeyHalfCut", (bo&0b010000) == 0 ? 0 : 1);
				// Here the density can only be 0 or 3, whereas the bigroll branch copies BPD
				// unchanged.
				options.put("TapeOptionKeyDensity", (bo&0b001000) == 0 ? 0 : 3);
				options.put("TapeOptionKeyMirror", (bo&0b000010) == 0 ? 0 : 1);
				options.put("TapeOptionKeyWinder", (bo&0b000001) == 0 ? 0 : 1);

				// Print speed comes from bit 0 and bit 6 of T8O. If bit 0 is set, the speed is 1
				// whatever bit 6 is; if bit 0 is clear, it is 2 when bit 6 is set and 0 otherwise.
				// For example, 0x40 gives 2 and 0x41 gives 1. The four branches cover every
				// combination, so the key is always set.
				if((bo&0b000001) == 0b000000 && (bo&0b01000000) == 0b00000000) {
					options.put("TapeOptionKeyPrintSpeed", 0);
				}
				else if((bo&0b000001) == 0b000000 && (bo&0b01000000) == 0b01000000) {
					options.put("TapeOptionKeyPrintSpeed", 2);
				}
				else if((bo&0b000001) == 0b000001 && (bo&0b01000000) == 0b00000000) {
					options.put("TapeOptionKeyPrintSpeed", 1);
				}
				else if((bo&0b000001) == 0b000001 && (bo&0b01000000) == 0b01000000) {
					options.put("TapeOptionKeyPrintSpeed", 1);
				}
				return options;
			}
		}
		// Reached when a bigroll status lacks any of the three keys, or a non-bigroll status lacks
		// T8O.
		return null;
	}

	/**
	 * <p>ステータス情報のTS(TAPE SWITCH)より、マグネットとビッグロールの有無を抽出する</p>
	 * @param statusInfo 対象の印刷機のステータス
	 * @return スイッチ情報の辞書（Tape Switch Key定義キーが格納されている）、情報がない場合は null
	 */
	public Map<String, Integer> getTapeSwitchFromStatus(Map<String, Integer> statusInfo) {

		Map<String, Integer> options = null;
		// Bit 4 (0x10) of TS gives the magnet flag and bit 5 (0x20) the bigroll flag; for example,
		// TS 0x30 sets both to 1. The method returns null when TS is missing.
		if(statusInfo.containsKey("TS")) {
			/// マグネット情報の取得
			Integer stat = statusInfo.get("TS");
			options = new HashMap<String, Integer>();
			options.put("TapeSwitchKeyMagnet", (stat&0b0010000) == 0 ? 0 : 1);
			options.put("TapeSwitchKeyBigroll", (stat&0b0100000) == 0 ? 0 : 1);
		}
		return options;
	}

    /**
     * <p>テープ幅の取得</p>
     * @param statusInfo 対象の印刷機のステータス
     * @return テープ幅(範囲外の値の場合は0)
     */
	public int getTapeWidthFromStatus(Map<String, Integer> statusInfo){
		// The starting value -2 is outside the accepted range, so a missing or null entry becomes
		// 0. Values from -1 to 12 are returned unchanged; for example, 15 becomes 0 and -1 stays
		// -1.
		int result = -2;
		if(statusInfo != null && statusInfo.containsKey("StatusKeyTapeWidth") && statusInfo.get("StatusKeyTapeWidth") != null) {
			result = statusInfo.get("StatusKeyTapeWidth");
		}
		// 以下の数値を取る場合は不明扱いとして0を設定する
		if(result < -1 || result > 12) {
			result = 0;
		}
		LWPrintLogger.d(TAG, "getTapeWidthFromStatus(): " + result);
		return result;
	}

    /**
     * <p>ステータス情報よりビッグロール接続の有無を取得する</p>
     *
     * @param statusInfo 対象の印刷機のステータス
     * @return ビッグロールが接続されていたら true を返す
     */
	public boolean isBigroll(Map<String, Integer> statusInfo) {
		boolean result = false;
		// Only the exact value 1 counts as a bigroll. Any other value or a missing key gives
		// false. statusInfo is dereferenced here, so callers must pass a map.
		if(statusInfo.containsKey("BR") && statusInfo.get("BR") == 1) {
			result = true;
		}
		return result;
	}

    /**
     * <p>印刷速度のサポート状態を取得する</p>
     * @return 印刷速度をサポートしている場合に true を返す
     */
	public boolean isPrintSpeedSupport() {
		String usbmdl = "";
		if(_printerInfo != null){
			if(_printerInfo.containsKey("usbmdl") &&
			   _printerInfo.get("usbmdl") != null){
				usbmdl = _printerInfo.get("usbmdl");
			}
		}
		LWPrintProductInformation info = new LWPrintProductInformation();
		// モデル情報の解析
		Map<String, String> modelInfo = info.getInformation(usbmdl);    // モデル情報
		boolean result = false; // 結果（デフォルトは false: 対応していないこと）
		String szLowSpeed = null;    // 低速印刷サポート
		if(modelInfo != null){
			szLowSpeed = modelInfo.get("LowSpeed");
		}

		if(szLowSpeed != null) {
			// Matches "YES" in any letter case. Any other value, a missing field or missing model
			// information gives false.
			if ("YES".equalsIgnoreCase(szLowSpeed)) {
				// 対応
				result = true;
			}
		}
		LWPrintLogger.d(TAG, "isPrintSpeedSupport(): " + result);
		return result;
	}

    /**
     * <p>ハーフカットがサポートされているかをチェックする</p>
     * @return ハーフカットが対応されていたら true を返す
     */
	public boolean isSupportHalfCut() {
		String usbmdl = "";
		if(_printerInfo != null){
			if(_printerInfo.containsKey("usbmdl") &&
			   _printerInfo.get("usbmdl") != null){
				usbmdl = _printerInfo.get("usbmdl");
			}
		}
		LWPrintProductInformation info = new LWPrintProductInformation();
		// モデル情報の解析
		Map<String, String> modelInfo = info.getInformation(usbmdl);    // モデル情報
		boolean result = false; // 結果（デフォルトは false: 対応していないこと）
		String szHalfCut = null;    // ハーフカットの対応状態
		if(modelInfo != null){
			szHalfCut = modelInfo.get("Halfcut");
		}
		if(szHalfCut != null) {
			// Uses the same case-insensitive "YES" rule for the "Halfcut" field, with false as the
			// default.
			if ("YES".equalsIgnoreCase(szHalfCut)) {
				// 対応
				result = true;
			}
		}
		LWPrintLogger.d(TAG, "isSupportHalfCut(): " + result);
		return result;
	}

    /**
     * <p>ステータス情報よりテープワインダーの状態を取得する</p>
     * @param statusInfo 対象の印刷機のステータス
     * @return TWS の値が 1 なら true を返す
     */
	public boolean isTapeWinder(Map<String, Integer> statusInfo) {
		// True only when TWS is exactly 1.
		if(statusInfo.containsKey("TWS") && statusInfo.get("TWS") == 1) {
			return true;
		}
		return false;
	}

    /**
     *  印刷を中断状態から再開します。
     */
	public void resumeOfPrint(){
		// Refreshes the delegate so that the resumed job reports to the current listener.
		_printController.setDelegate(listener);
		_printController.resumeOfPrint();
	}

    /**
     * <p>コールバックインタフェースの登録</p>
     * @param listener コールバックインタフェースのリスナー
     */
	public void setCallback(LWPrintCallback listener) {
		// Only stores the listener. The controller receives it at the next print, preview, feed,
		// cancel or resume call.
		this.listener = listener;
	}
	
	/**
	 * <p>プリンタ情報を設定する。</p>
	 * @param printerInfo プリンタの情報
	 */
	public void setPrinterInformation(Map<String, String> printerInfo)
	{
		// Keeps what the controller returns after storing the argument, rather than the argument
		// itself. The model-based getters all read this stored field.
		_printController.setPrinterInformation(printerInfo);

		this._printerInfo = _printController.getPrinterInformation();

		// Logs only when the controller returned a non-null map.
		if(_printerInfo != null){
			LWPrintLogger.d(TAG, "setPrinterInformation: " + _printerInfo.toString());
		}
	}
	/**
	 * プリンタ情報
	 */
	Map<String, String> _printerInfo;
	
	/**
	 * <p>データプロバイダーを元に、ラベルのプレビュー用画像を取得する。</p>
	 * 
	 * @param provider 区画画像のデータプロバイダー(ページデータ)
	 * @param param ラベル印刷機のパラメータが保持された辞書
	 * @param maxSize プレビュー画像生成に渡すサイズ指定
	 * @return ラベルプレビュー用画像(param が null の場合は null)
	 */
	public Bitmap getLabelImage(LWPrintDataProvider provider,
			Map<String,Object> param,
			int maxSize)
	{
		// A null param returns null before any state changes. Otherwise the setup matches
		// getLabelImages, and maxSize is passed to the controller unchanged.
		if(param == null)
		{
			return null;
		}
		// 印刷データプロバイダーをセッションスコープとして保持する
		this.provider = provider;
		// 描画コントローラー
		LWPrintFormDraw draw = new LWPrintFormDraw(provider);

		// レイアウトに投下
		// テープ幅
		int tapeWidth = 0;	// 不正な設定として初期化
		if(param.containsKey("ParameterKeyTapeWidth"))
		{
			Object obj = param.get("ParameterKeyTapeWidth");
			if (obj instanceof Integer){
				tapeWidth = (Integer)obj;
			}
		}
		draw.setTapeWidth(tapeWidth);
		if(draw.getTapeWidth() < 1 || draw.getTapeWidth() > 12){
			// 不正な設定値の場合は5に補正する
			draw.setTapeWidth(5);
		}

		// 解像度
		int resolution = getResolution();
		draw.setResolution(resolution);

		// モデル番号
		int modelNumber = getModelNumber();
		draw.setModelNumber(modelNumber);

		// ビットマップ画像変換処理コール
		_printController.setDrawCallback(draw);
		_printController.setDelegate(listener);

		// Returns a single preview bitmap, unlike the list returned by getLabelImages.
		return _printController.getPreviewImage(maxSize);
	}

    private boolean _cancelRequest = false;

}
