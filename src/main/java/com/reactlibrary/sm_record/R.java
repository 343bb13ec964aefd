package com.reactlibrary.sm_record;

public final class R {
    public static final class attr {
        public static final int background = 2130903094;
        public static final int cameraBtnBg = 2130903115;
        public static final int cameraBtnIcon = 2130903116;
        public static final int cancelRecord = 2130903117;
        public static final int chat_input = 2130903118;
        public static final int inputCursorDrawable = 2130903208;
        public static final int inputEditTextBg = 2130903209;
        public static final int inputHint = 2130903210;
        public static final int inputHintColor = 2130903211;
        public static final int inputMarginLeft = 2130903212;
        public static final int inputMarginRight = 2130903213;
        public static final int inputMaxLines = 2130903214;
        public static final int inputText = 2130903215;
        public static final int inputTextColor = 2130903216;
        public static final int inputTextSize = 2130903217;
        public static final int max = 2130903244;
        public static final int mic_1 = 2130903247;
        public static final int mic_2 = 2130903248;
        public static final int mic_3 = 2130903249;
        public static final int mic_4 = 2130903250;
        public static final int mic_5 = 2130903251;
        public static final int photoBtnBg = 2130903268;
        public static final int photoBtnIcon = 2130903269;
        public static final int recordVoiceBtnBg = 2130903288;
        public static final int roundColor = 2130903297;
        public static final int roundProgressColor = 2130903298;
        public static final int roundWidth = 2130903303;
        public static final int sendBtnBg = 2130903316;
        public static final int sendBtnIcon = 2130903317;
        public static final int sendCountBg = 2130903318;
        public static final int tapDownText = 2130903344;
        public static final int voiceBtnBg = 2130903387;
        public static final int voiceBtnIcon = 2130903388;
        public static final int voiceBtnText = 2130903389;
    }

    public static final class color {
        public static final int aurora_bgColor_overlay = 2131034142;
        public static final int aurora_bg_edittext_default = 2131034143;
        public static final int aurora_bg_edittext_focus = 2131034144;
        public static final int aurora_bg_input_container = 2131034145;
        public static final int aurora_bg_input_default = 2131034146;
        public static final int aurora_bg_voice_btn_default = 2131034147;
        public static final int aurora_bg_voice_btn_pressed = 2131034148;
        public static final int aurora_chronometer_text_color = 2131034149;
        public static final int aurora_cursor_color_default = 2131034150;
        public static final int aurora_hint_color_input = 2131034151;
        public static final int aurora_jpush_blue = 2131034152;
        public static final int aurora_text_color_input = 2131034153;
        public static final int white = 2131034280;
    }

    public static final class dimen {
        public static final int aurora_elevation_send_btn = 2131099729;
        public static final int aurora_margin_input_left = 2131099730;
        public static final int aurora_margin_input_right = 2131099731;
        public static final int aurora_padding_input_bottom = 2131099732;
        public static final int aurora_padding_input_left = 2131099733;
        public static final int aurora_padding_input_right = 2131099734;
        public static final int aurora_padding_input_top = 2131099735;
        public static final int aurora_radius_btn_default = 2131099736;
        public static final int aurora_size_album_button = 2131099737;
        public static final int aurora_size_record_button = 2131099738;
        public static final int aurora_size_send_btn_default = 2131099739;
        public static final int aurora_textsize_chronometer = 2131099740;
        public static final int aurora_textsize_input = 2131099741;
    }

    public static final class drawable {
        public static final int aurora_picture_not_found = 2131165287;
        public static final int aurora_preview_close_camera = 2131165288;
        public static final int aurora_preview_delete_video = 2131165289;
        public static final int aurora_record_bg = 2131165290;
        public static final int aurora_recordvoice_cancel_record = 2131165291;
        public static final int aurora_recordvoice_cancel_record_pres = 2131165292;
        public static final int aurora_recordvoice_left_btn_bg = 2131165293;
        public static final int aurora_recordvoice_pause = 2131165294;
        public static final int aurora_recordvoice_play = 2131165295;
        public static final int aurora_recordvoice_preview_play = 2131165296;
        public static final int aurora_recordvoice_preview_play_pres = 2131165297;
        public static final int aurora_recordvoice_record_mic_pres = 2131165298;
        public static final int aurora_recordvoice_right_btn_bg = 2131165299;
    }

    public static final class id {
        public static final int aurora_btn_recordvoice_cancel = 2131230763;
        public static final int aurora_btn_recordvoice_send = 2131230764;
        public static final int aurora_chronometer_recordvoice = 2131230765;
        public static final int aurora_ll_recordvoice_content_container = 2131230766;
        public static final int aurora_ll_recordvoice_preview_container = 2131230767;
        public static final int aurora_pb_recordvoice_play_audio = 2131230768;
        public static final int aurora_rcv_recordvoice_controller = 2131230769;
        public static final int aurora_rl_recordvoice_bg = 2131230770;
        public static final int aurora_rl_recordvoice_top_container = 2131230771;
        public static final int aurora_rvb_recordvoice_record = 2131230772;
        public static final int aurora_tv_recordvoice_hint = 2131230773;
    }

    public static final class layout {
        public static final int layout_chatinput_recordvoice = 2131361846;
    }

    public static final class string {
        public static final int aurora_record_voice_file_not_exist = 2131623982;
        public static final int cancel = 2131623983;
        public static final int cancel_record_voice_hint = 2131623984;
        public static final int file_not_found_toast = 2131624036;
        public static final int font_fontFamily_medium = 2131624037;
        public static final int illegal_state_toast = 2131624039;
        public static final int preview_play_audio_hint = 2131624077;
        public static final int record_video_failed = 2131624081;
        public static final int record_voice_hint = 2131624082;
        public static final int record_voice_permission_denied = 2131624083;
        public static final int record_voice_permission_request = 2131624084;
        public static final int release_send_voice_hint = 2131624085;
        public static final int rest_record_time_hint = 2131624086;
        public static final int sdcard_not_exist_toast = 2131624090;
        public static final int sdcard_not_prepare_toast = 2131624091;
        public static final int send = 2131624099;
        public static final int time_too_short_toast = 2131624113;
    }

    public static final class style {
        public static final int ChatHeaderTitle = 2131689637;
        public static final int ChatInputEditText = 2131689638;
        public static final int ChatInputIcon = 2131689639;
        public static final int ChatMessageInfo = 2131689640;
        public static final int ChatSendButton = 2131689641;
        public static final int ChatWhoIsTyping = 2131689642;
    }

    public static final class styleable {
        public static final int[] ChatInputView = {2130903115, 2130903116, 2130903208, 2130903209, 2130903210, 2130903211, 2130903212, 2130903213, 2130903214, 2130903215, 2130903216, 2130903217, 2130903268, 2130903269, 2130903316, 2130903317, 2130903318, 2130903387, 2130903388};
        public static final int ChatInputView_cameraBtnBg = 0;
        public static final int ChatInputView_cameraBtnIcon = 1;
        public static final int ChatInputView_inputCursorDrawable = 2;
        public static final int ChatInputView_inputEditTextBg = 3;
        public static final int ChatInputView_inputHint = 4;
        public static final int ChatInputView_inputHintColor = 5;
        public static final int ChatInputView_inputMarginLeft = 6;
        public static final int ChatInputView_inputMarginRight = 7;
        public static final int ChatInputView_inputMaxLines = 8;
        public static final int ChatInputView_inputText = 9;
        public static final int ChatInputView_inputTextColor = 10;
        public static final int ChatInputView_inputTextSize = 11;
        public static final int ChatInputView_photoBtnBg = 12;
        public static final int ChatInputView_photoBtnIcon = 13;
        public static final int ChatInputView_sendBtnBg = 14;
        public static final int ChatInputView_sendBtnIcon = 15;
        public static final int ChatInputView_sendCountBg = 16;
        public static final int ChatInputView_voiceBtnBg = 17;
        public static final int ChatInputView_voiceBtnIcon = 18;
        public static final int[] ProgressButton = {2130903244, 2130903297, 2130903298, 2130903303};
        public static final int ProgressButton_max = 0;
        public static final int ProgressButton_roundColor = 1;
        public static final int ProgressButton_roundProgressColor = 2;
        public static final int ProgressButton_roundWidth = 3;
        public static final int[] RecordVoiceButton = {2130903117, 2130903247, 2130903248, 2130903249, 2130903250, 2130903251, 2130903288, 2130903344, 2130903389};
        public static final int RecordVoiceButton_cancelRecord = 0;
        public static final int RecordVoiceButton_mic_1 = 1;
        public static final int RecordVoiceButton_mic_2 = 2;
        public static final int RecordVoiceButton_mic_3 = 3;
        public static final int RecordVoiceButton_mic_4 = 4;
        public static final int RecordVoiceButton_mic_5 = 5;
        public static final int RecordVoiceButton_recordVoiceBtnBg = 6;
        public static final int RecordVoiceButton_tapDownText = 7;
        public static final int RecordVoiceButton_voiceBtnText = 8;
        public static final int[] RecordVoiceDialog = {2130903094};
        public static final int RecordVoiceDialog_background = 0;
    }
}
