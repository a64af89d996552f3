package com.fentevik.motorcycle.data.api.model

// Models whose fields nothing in the app reads yet: callers only name them or build them empty.

class Car

class GroupNodeData

class MaintainMessageData

class ExpireMessageData

class MessagesData

class RecordData

class RecordPlayData

class DeviceExtraInfo

class WebMileageData

class FenceInfo
