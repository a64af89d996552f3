/*
 * Builds the Gson request body that names a device and its channels, serialized as "devid",
 * "count" and "chns". Each channel entry carries its id and an audio flag. Callers either use of()
 * for a single channel with audio on, or pass a list that ChannelParams.convertFromChannelList can
 * build from model Channel objects.
 */
package com.fentevik.motorcycle.data.api.tg;

import cn.selrora.common.util.Bool;
import cn.selrora.common.util.ListUtil;

import com.google.gson.annotations.SerializedName;
import com.fentevik.motorcycle.data.api.model.Channel;

import java.util.Collections;
import java.util.List;

public class VideoParams implements Params {
    @SerializedName("devid")
    private String deviceId;

    @SerializedName("count")
    private int count;

    @SerializedName("chns")
    private List<ChannelParams> channels;

    public static VideoParams of(String deviceId, int channelId){
        // Collections.singletonList is immutable, so the channels list of a VideoParams made here
        // cannot be extended afterwards.
        return new VideoParams(deviceId, Collections.singletonList(new ChannelParams(channelId, true)));
    }

    public VideoParams(String deviceId, List<ChannelParams> channels){
        this.deviceId = deviceId;
        // count is copied from the list size only here, so later changes to the list leave it
        // stale. A null list throws NullPointerException.
        this.count = channels.size();
        this.channels = channels;
    }

    public static class ChannelParams{
        public static List<ChannelParams> convertFromChannelList(List<Channel> channels, boolean enableAudio){
            return ListUtil.map(channels, input -> new ChannelParams(input.getId(), enableAudio));
        }

        @SerializedName("chn")
        private int id;

        @SerializedName("audio")
        private int audio;

        public ChannelParams(int id, boolean enableAudio){
            this.id = id;
            // The flag is kept as an int through Bool so it serializes as a number under "audio".
            // getEnableAudio converts it back.
            audio = Bool.boolean2Int(enableAudio);
        }

        public boolean getEnableAudio(){
            return Bool.int2Boolean(audio);
        }

        public void setEnableAudio(boolean enableAudio){
            this.audio = Bool.boolean2Int(enableAudio);
        }
    }

}
