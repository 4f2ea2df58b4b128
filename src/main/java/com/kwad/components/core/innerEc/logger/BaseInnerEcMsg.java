package com.kwad.components.core.innerEc.logger;

import com.kwad.sdk.commercial.model.BaseCommercialMsg;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.io.Serializable;

/**
 * Keep serialVersionUID fixed when fields change, or previously serialized instances will fail to
 * deserialize.
 */
public class BaseInnerEcMsg extends BaseCommercialMsg
  implements Serializable
{
  private static final long serialVersionUID = -3013275432545179290L;
  public int adStyle;
  public int materialType;
  public int status;
  public String userId;

  @Override
  public BaseCommercialMsg setAdTemplate(AdTemplate paramAdTemplate)
  {
    // The super call runs first. adStyle and materialType are then derived from the same template.
    super.setAdTemplate(paramAdTemplate);
    AdInfo localAdInfo = AdTemplateHelper.getAdInfo(paramAdTemplate);
    this.adStyle = AdTemplateHelper.getAdStyle(paramAdTemplate);
    this.materialType = AdInfoHelper.getMaterialType(localAdInfo);
    return this;
  }

  @Override
  public String toString()
  {
    try
    {
      String str = toJson().toString();
      return str;
    }
    catch (Exception localException)
    {
    }
    // If JSON conversion throws, falls back to the default string, so toString never throws.
    return super.toString();
  }
}
