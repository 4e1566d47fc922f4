/*
 * Defines the protobuf enum of IM error codes, each constant carrying the integer used on the
 * wire; the Wire enum adapter writes a constant through getValue, and fromValue maps an integer
 * back to its constant.
 */
package com.brivitor.carsticker.client.protos;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum IMErrorCode implements WireEnum {

  ERC_SUCCESS(0),
  ERC_UNKOWN(0x0fffffff),
  ERC_DBS_CONNERR(0x00000100),
  ERC_DBS_EXCEPTION(0x00000101),
  ERC_UNPACK_ERR(0x00010008),
  ERC_DBS_NODATA(0x0001000b),
  ERC_NOTFOUND(0x0001000d),
  ERC_DBSERROR(0x0001000e),
  ERC_MESSAGETYPE(0x00010010),
  ERC_HEARTBEAT_TIMEOUT(0x00010011),
  ERC_FEEDEXPIRE(0x00100000),
  ERC_REDIS_NOFEEDLIST(0x00100001),
  ERC_NO_TYPE(0x00100002);

  /**
   * Adapter used by messages to read and write these codes as protobuf enum fields.
   */
  public static final ProtoAdapter<IMErrorCode> ADAPTER = ProtoAdapter.newEnumAdapter(IMErrorCode.class);

  private final int value;

  private IMErrorCode(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static IMErrorCode fromValue(int value) {
    // Each case mirrors one constructor value above, so adding a constant needs a matching case
    // here; any integer not listed yields null, which callers must handle.
    switch (value) {
      case 0: return ERC_SUCCESS;
      case 0x0fffffff: return ERC_UNKOWN;
      case 0x00000100: return ERC_DBS_CONNERR;
      case 0x00000101: return ERC_DBS_EXCEPTION;
      case 0x00010008: return ERC_UNPACK_ERR;
      case 0x0001000b: return ERC_DBS_NODATA;
      case 0x0001000d: return ERC_NOTFOUND;
      case 0x0001000e: return ERC_DBSERROR;
      case 0x00010010: return ERC_MESSAGETYPE;
      case 0x00010011: return ERC_HEARTBEAT_TIMEOUT;
      case 0x00100000: return ERC_FEEDEXPIRE;
      case 0x00100001: return ERC_REDIS_NOFEEDLIST;
      case 0x00100002: return ERC_NO_TYPE;
      default: return null;
    }
  }

  @Override public int getValue() {
    return value;
  }
}
