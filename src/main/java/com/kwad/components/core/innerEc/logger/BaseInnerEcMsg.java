/*
 * Extends the base commercial log message with ad style, material type, status and user id. It
 * fills the first two from an ad template and prints itself as JSON.
 */
package com.kwad.components.core.innerEc.logger;

import com.kwad.sdk.commercial.model.BaseCommercialMsg;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.io.Serializable;

public class BaseInnerEcMsg extends BaseCommercialMsg
  implements Serializable
{
  private static final long serialVersionUID = -3013275432545179290L;
  public int adStyle;
  public int materialType;
  public int status;
  public String userId;

  @Override
  public BaseCommercialMsg setAdTemplate(AdTemplate adTemplate)
  {
    // The superclass handles the template first, and then the two ad fields are derived from the
    // same template.
    super.setAdTemplate(adTemplate);
    AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
    this.adStyle = AdTemplateHelper.getAdStyle(adTemplate);
    // The material type comes from the template's ad info, not from the template directly.
    this.materialType = AdInfoHelper.getMaterialType(adInfo);
    return this;
  }

  @Override
  public String toString()
  {
    // If building the JSON throws, the superclass string is returned instead.
    try
    {
      return toJson().toString();
    }
    catch (Exception e)
    {
    }
    return super.toString();
  }
}
