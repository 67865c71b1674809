package com.callevio;

import android.content.Context;

import com.sw.yckt;

import java.util.Locale;

import kotlin.text.StringsKt;

/**
 * Holds the integer ids of strings that native code serves, and turns a Context's locale into the
 * boolean passed along with each id. The class keeps no state; INSTANCE is only a singleton
 * handle, and every method that does work is static.
 */
public final class ChunqiuStrings {

    public static final ChunqiuStrings INSTANCE = new ChunqiuStrings();

    /**
     * Each value is passed to get unchanged, so the number picks the string, not the name or its
     * position. The numbering has gaps: 18, 60 to 92, 122 and 132 to 135, among others, have no
     * constant. What get returns for any id is decided in native code. Changing an existing value
     * points every caller at a different string.
     */
    public static final int STRING_ID_0 = 0;
    public static final int STRING_ID_1 = 1;
    public static final int STRING_ID_2 = 2;
    public static final int STRING_ID_3 = 3;
    public static final int STRING_ID_4 = 4;
    public static final int STRING_ID_5 = 5;
    public static final int STRING_ID_6 = 6;
    public static final int STRING_ID_7 = 7;
    public static final int STRING_ID_8 = 8;
    public static final int STRING_ID_9 = 9;
    public static final int STRING_ID_10 = 10;
    public static final int STRING_ID_11 = 11;
    public static final int STRING_ID_12 = 12;
    public static final int STRING_ID_13 = 13;
    public static final int STRING_ID_14 = 14;
    public static final int STRING_ID_15 = 15;
    public static final int STRING_ID_16 = 16;
    public static final int STRING_ID_17 = 17;
    public static final int STRING_ID_19 = 19;
    public static final int STRING_ID_20 = 20;
    public static final int STRING_ID_21 = 21;
    public static final int STRING_ID_22 = 22;
    public static final int STRING_ID_23 = 23;
    public static final int STRING_ID_24 = 24;
    public static final int STRING_ID_25 = 25;
    public static final int STRING_ID_26 = 26;
    public static final int STRING_ID_27 = 27;
    public static final int STRING_ID_28 = 28;
    public static final int STRING_ID_29 = 29;
    public static final int STRING_ID_30 = 30;
    public static final int STRING_ID_31 = 31;
    public static final int STRING_ID_32 = 32;
    public static final int STRING_ID_33 = 33;
    public static final int STRING_ID_34 = 34;
    public static final int STRING_ID_35 = 35;
    public static final int STRING_ID_36 = 36;
    public static final int STRING_ID_37 = 37;
    public static final int STRING_ID_38 = 38;
    public static final int STRING_ID_39 = 39;
    public static final int STRING_ID_40 = 40;
    public static final int STRING_ID_41 = 41;
    public static final int STRING_ID_42 = 42;
    public static final int STRING_ID_43 = 43;
    public static final int STRING_ID_44 = 44;
    public static final int STRING_ID_45 = 45;
    public static final int STRING_ID_46 = 46;
    public static final int STRING_ID_47 = 47;
    public static final int STRING_ID_48 = 48;
    public static final int STRING_ID_49 = 49;
    public static final int STRING_ID_50 = 50;
    public static final int STRING_ID_51 = 51;
    public static final int STRING_ID_52 = 52;
    public static final int STRING_ID_53 = 53;
    public static final int STRING_ID_54 = 54;
    public static final int STRING_ID_55 = 55;
    public static final int STRING_ID_56 = 56;
    public static final int STRING_ID_57 = 57;
    public static final int STRING_ID_58 = 58;
    public static final int STRING_ID_59 = 59;
    public static final int STRING_ID_93 = 93;
    public static final int STRING_ID_94 = 94;
    public static final int STRING_ID_95 = 95;
    public static final int STRING_ID_96 = 96;
    public static final int STRING_ID_97 = 97;
    public static final int STRING_ID_98 = 98;
    public static final int STRING_ID_99 = 99;
    public static final int STRING_ID_100 = 100;
    public static final int STRING_ID_101 = 101;
    public static final int STRING_ID_102 = 102;
    public static final int STRING_ID_103 = 103;
    public static final int STRING_ID_104 = 104;
    public static final int STRING_ID_105 = 105;
    public static final int STRING_ID_106 = 106;
    public static final int STRING_ID_107 = 107;
    public static final int STRING_ID_108 = 108;
    public static final int STRING_ID_109 = 109;
    public static final int STRING_ID_110 = 110;
    public static final int STRING_ID_111 = 111;
    public static final int STRING_ID_112 = 112;
    public static final int STRING_ID_113 = 113;
    public static final int STRING_ID_114 = 114;
    public static final int STRING_ID_115 = 115;
    public static final int STRING_ID_116 = 116;
    public static final int STRING_ID_117 = 117;
    public static final int STRING_ID_118 = 118;
    public static final int STRING_ID_119 = 119;
    public static final int STRING_ID_120 = 120;
    public static final int STRING_ID_121 = 121;
    public static final int STRING_ID_123 = 123;
    public static final int STRING_ID_124 = 124;
    public static final int STRING_ID_125 = 125;
    public static final int STRING_ID_126 = 126;
    public static final int STRING_ID_127 = 127;
    public static final int STRING_ID_128 = 128;
    public static final int STRING_ID_129 = 129;
    public static final int STRING_ID_130 = 130;
    public static final int STRING_ID_131 = 131;
    public static final int STRING_ID_136 = 136;
    public static final int STRING_ID_137 = 137;
    public static final int STRING_ID_138 = 138;
    public static final int STRING_ID_139 = 139;
    public static final int STRING_ID_140 = 140;
    public static final int STRING_ID_141 = 141;
    public static final int STRING_ID_143 = 143;
    public static final int STRING_ID_144 = 144;
    public static final int STRING_ID_145 = 145;
    public static final int STRING_ID_146 = 146;
    public static final int STRING_ID_147 = 147;
    public static final int STRING_ID_148 = 148;
    public static final int STRING_ID_149 = 149;
    public static final int STRING_ID_150 = 150;
    public static final int STRING_ID_151 = 151;
    public static final int STRING_ID_152 = 152;
    public static final int STRING_ID_153 = 153;
    public static final int STRING_ID_154 = 154;
    public static final int STRING_ID_155 = 155;
    public static final int STRING_ID_156 = 156;
    public static final int STRING_ID_157 = 157;
    public static final int STRING_ID_158 = 158;
    public static final int STRING_ID_159 = 159;
    public static final int STRING_ID_160 = 160;
    public static final int STRING_ID_161 = 161;
    public static final int STRING_ID_162 = 162;
    public static final int STRING_ID_163 = 163;
    public static final int STRING_ID_164 = 164;
    public static final int STRING_ID_165 = 165;
    public static final int STRING_ID_166 = 166;
    public static final int STRING_ID_167 = 167;
    public static final int STRING_ID_168 = 168;
    public static final int STRING_ID_169 = 169;
    public static final int STRING_ID_170 = 170;
    public static final int STRING_ID_171 = 171;
    public static final int STRING_ID_172 = 172;
    public static final int STRING_ID_173 = 173;
    public static final int STRING_ID_174 = 174;
    public static final int STRING_ID_175 = 175;
    public static final int STRING_ID_176 = 176;
    public static final int STRING_ID_177 = 177;
    public static final int STRING_ID_178 = 178;
    public static final int STRING_ID_179 = 179;
    public static final int STRING_ID_180 = 180;
    public static final int STRING_ID_181 = 181;
    public static final int STRING_ID_182 = 182;
    public static final int STRING_ID_183 = 183;
    public static final int STRING_ID_184 = 184;
    public static final int STRING_ID_185 = 185;
    public static final int STRING_ID_186 = 186;
    public static final int STRING_ID_187 = 187;
    public static final int STRING_ID_188 = 188;
    public static final int STRING_ID_189 = 189;
    public static final int STRING_ID_190 = 190;
    public static final int STRING_ID_191 = 191;
    public static final int STRING_ID_192 = 192;
    public static final int STRING_ID_193 = 193;
    public static final int STRING_ID_194 = 194;
    public static final int STRING_ID_195 = 195;
    public static final int STRING_ID_196 = 196;
    public static final int STRING_ID_197 = 197;
    public static final int STRING_ID_198 = 198;
    public static final int STRING_ID_199 = 199;
    public static final int STRING_ID_200 = 200;
    public static final int STRING_ID_201 = 201;
    public static final int STRING_ID_202 = 202;
    public static final int STRING_ID_203 = 203;
    public static final int STRING_ID_204 = 204;
    public static final int STRING_ID_205 = 205;
    public static final int STRING_ID_206 = 206;
    public static final int STRING_ID_207 = 207;
    public static final int STRING_ID_208 = 208;
    public static final int STRING_ID_209 = 209;
    public static final int STRING_ID_210 = 210;
    public static final int STRING_ID_211 = 211;
    public static final int STRING_ID_212 = 212;
    public static final int STRING_ID_213 = 213;
    public static final int STRING_ID_214 = 214;
    public static final int STRING_ID_215 = 215;
    public static final int STRING_ID_216 = 216;
    public static final int STRING_ID_217 = 217;
    public static final int STRING_ID_218 = 218;
    public static final int STRING_ID_219 = 219;
    public static final int STRING_ID_220 = 220;
    public static final int STRING_ID_221 = 221;
    public static final int STRING_ID_222 = 222;
    public static final int STRING_ID_223 = 223;
    public static final int STRING_ID_224 = 224;
    public static final int STRING_ID_225 = 225;
    public static final int STRING_ID_226 = 226;
    public static final int STRING_ID_227 = 227;
    public static final int STRING_ID_228 = 228;
    public static final int STRING_ID_229 = 229;
    public static final int STRING_ID_230 = 230;
    public static final int STRING_ID_231 = 231;
    public static final int STRING_ID_232 = 232;
    public static final int STRING_ID_233 = 233;
    public static final int STRING_ID_234 = 234;
    public static final int STRING_ID_235 = 235;
    public static final int STRING_ID_236 = 236;
    public static final int STRING_ID_237 = 237;
    public static final int STRING_ID_238 = 238;
    public static final int STRING_ID_239 = 239;
    public static final int STRING_ID_240 = 240;
    public static final int STRING_ID_241 = 241;
    public static final int STRING_ID_242 = 242;
    public static final int STRING_ID_243 = 243;
    public static final int STRING_ID_244 = 244;
    public static final int STRING_ID_245 = 245;
    public static final int STRING_ID_247 = 247;
    public static final int STRING_ID_249 = 249;
    public static final int STRING_ID_250 = 250;
    public static final int STRING_ID_251 = 251;
    public static final int STRING_ID_252 = 252;
    public static final int STRING_ID_253 = 253;
    public static final int STRING_ID_254 = 254;
    public static final int STRING_ID_255 = 255;
    public static final int STRING_ID_257 = 257;
    public static final int STRING_ID_258 = 258;
    public static final int STRING_ID_259 = 259;
    public static final int STRING_ID_260 = 260;
    public static final int STRING_ID_261 = 261;
    public static final int STRING_ID_262 = 262;
    public static final int STRING_ID_263 = 263;
    public static final int STRING_ID_264 = 264;
    public static final int STRING_ID_265 = 265;
    public static final int STRING_ID_266 = 266;
    public static final int STRING_ID_267 = 267;
    public static final int STRING_ID_268 = 268;
    public static final int STRING_ID_269 = 269;
    public static final int STRING_ID_270 = 270;
    public static final int STRING_ID_271 = 271;
    public static final int STRING_ID_272 = 272;
    public static final int STRING_ID_273 = 273;
    public static final int STRING_ID_274 = 274;
    public static final int STRING_ID_275 = 275;
    public static final int STRING_ID_276 = 276;
    public static final int STRING_ID_278 = 278;
    public static final int STRING_ID_279 = 279;
    public static final int STRING_ID_280 = 280;
    public static final int STRING_ID_281 = 281;
    public static final int STRING_ID_282 = 282;
    public static final int STRING_ID_283 = 283;
    public static final int STRING_ID_284 = 284;
    public static final int STRING_ID_285 = 285;
    public static final int STRING_ID_286 = 286;
    public static final int STRING_ID_287 = 287;
    public static final int STRING_ID_289 = 289;
    public static final int STRING_ID_291 = 291;
    public static final int STRING_ID_292 = 292;
    public static final int STRING_ID_294 = 294;
    public static final int STRING_ID_295 = 295;
    public static final int STRING_ID_296 = 296;
    public static final int STRING_ID_297 = 297;
    public static final int STRING_ID_298 = 298;
    public static final int STRING_ID_299 = 299;
    public static final int STRING_ID_300 = 300;
    public static final int STRING_ID_301 = 301;
    public static final int STRING_ID_302 = 302;
    public static final int STRING_ID_303 = 303;
    public static final int STRING_ID_304 = 304;
    public static final int STRING_ID_305 = 305;
    public static final int STRING_ID_306 = 306;
    public static final int STRING_ID_307 = 307;
    public static final int STRING_ID_308 = 308;
    public static final int STRING_ID_309 = 309;
    public static final int STRING_ID_310 = 310;
    public static final int STRING_ID_311 = 311;
    public static final int STRING_ID_312 = 312;
    public static final int STRING_ID_313 = 313;
    public static final int STRING_ID_314 = 314;
    public static final int STRING_ID_315 = 315;
    public static final int STRING_ID_316 = 316;
    public static final int STRING_ID_317 = 317;
    public static final int STRING_ID_318 = 318;
    public static final int STRING_ID_319 = 319;
    public static final int STRING_ID_322 = 322;
    public static final int STRING_ID_323 = 323;
    public static final int STRING_ID_324 = 324;
    public static final int STRING_ID_325 = 325;
    public static final int STRING_ID_326 = 326;
    public static final int STRING_ID_327 = 327;
    public static final int STRING_ID_328 = 328;
    public static final int STRING_ID_329 = 329;
    public static final int STRING_ID_330 = 330;

    static {
        // The library must be loaded before the first call to get. Loading in the static block
        // ties it to class initialisation, which runs before any static method here. If loading
        // fails, the UnsatisfiedLinkError escapes initialisation and later uses of the class throw
        // NoClassDefFoundError, so get is never reached without the library.
        System.loadLibrary(yckt.au(3622681238912699344L));
    }

    private ChunqiuStrings() {
    }

    /**
     * stringId is meant to be one of the STRING_ID_ values. languageMatch is whatever the caller
     * computed; getLocalizedString is the only method here that derives it from the device.
     * Nothing in this file checks the returned string for null.
     */
    public static final native String get(int stringId, boolean languageMatch);

    /**
     * Only the first entry of the configuration's locale list is used, which is the user's
     * top-priority language; a second preferred language has no effect. Configuration.getLocales
     * requires API level 24 or later.
     */
    public static final String getLocalizedString(Context context, int stringId) {
        // getLanguage yields only the language code, such as "en" for both en-US and en-GB, so
        // region and script play no part in the result.
        String language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        // The flag handed to get tells whether that code equals a stored string, so the same id
        // can give different text on devices whose first language differs.
        return get(stringId, StringsKt.equals(language, yckt.au(3622681238912699343L), false));
    }

    /**
     * Formatting uses Locale.US rather than the device locale, so numbers look the same
     * everywhere: "%.1f" with 1.5 gives "1.5", never "1,5".
     */
    public static final String formatLocalizedString(Context context, int stringId, Object... args) {
        String localizedString = getLocalizedString(context, stringId);
        // With no arguments the string is returned as is, so a literal percent sign in it is left
        // alone; passed through String.format, the same sign would start a specifier and could
        // throw. With arguments, a specifier with no matching argument throws
        // MissingFormatArgumentException, and extra arguments are ignored.
        return args.length == 0 ? localizedString : String.format(Locale.US, localizedString, args);
    }
}
