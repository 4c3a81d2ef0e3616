/*
 * Loads images into Fresco SimpleDraweeView widgets from drawable resources, assets, local files
 * and network URLs, and builds round text avatars. The simple loaders build a scheme URI through
 * the buildUri overloads and getUriBuilderByScheme, then hand it to setImageURI. The other loaders
 * build an ImageRequest and a controller that takes over from the view's previous one. Every
 * circle-avatar loader ends in loadCircleImageWithDrawable, which chooses a file or network source
 * and installs the placeholder on the next pre-draw. getTextDrawable uses getDisplayName, trim,
 * isChineseChar and generateHexString to draw a name's initials on a colour chosen from that name.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.ViewTreeObserver;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.telvavex.hbb.android.common.R;
import com.telvavex.hbb.android.common.utils.customavatar.TextDrawable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FrescoImageUtils {
    public static void loadResImage(SimpleDraweeView simpleDraweeView, @DrawableRes int mipmapResId) {
        simpleDraweeView.setImageURI(buildUri("res", mipmapResId));
    }

    public static void loadAssertsImage(SimpleDraweeView simpleDraweeView, String imgPath) {
        simpleDraweeView.setImageURI(buildUri("asset", imgPath));
    }

    public static void loadFileImage(SimpleDraweeView simpleDraweeView, String imgPath) {
        simpleDraweeView.setImageURI(buildUri("file", imgPath));
    }

    public static void loadFileImage(SimpleDraweeView simpleDraweeView, String sdImgFilePath, int imageWidth, int imgeHeight) {
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + sdImgFilePath)).setResizeOptions(new ResizeOptions(imageWidth, imgeHeight)).build();
        controller.setImageRequest(imageRequest);
        // Passing the view's current controller lets Fresco reuse it for the new request rather
        // than always allocating a fresh one.
        controller.setOldController(simpleDraweeView.getController());
        simpleDraweeView.setController(controller.build());
    }

    public static void loadResGifImage(SimpleDraweeView simpleDraweeView, @DrawableRes int mipmapResId) {
        // With autoplay, an animated resource such as a GIF starts playing as soon as it is
        // decoded; without it only the first frame is shown.
        DraweeController mDraweeController = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(buildUri("res", mipmapResId)).build();
        simpleDraweeView.setController(mDraweeController);
    }

    private static Uri buildUri(String scheme, @DrawableRes int mipmapResId) {
        // The resource id becomes the URI path as decimal text, so both overloads build the URI
        // the same way.
        return buildUri(scheme, String.valueOf(mipmapResId));
    }

    private static Uri buildUri(String scheme, String imgPath) {
        return getUriBuilderByScheme(scheme).path(imgPath).build();
    }

    private static Uri.Builder getUriBuilderByScheme(String scheme) {
        return new Uri.Builder().scheme(scheme);
    }

    public static void loadImage(SimpleDraweeView imageView, String avatarUrl) {
        // Appends the fixed query w=640&q=30 to the URL as given; loadAlbumImage does the same
        // with w=200&q=30.
        imageView.setImageURI(Uri.parse(avatarUrl + "?w=640&q=30"));
    }

    public static void loadAlbumImage(SimpleDraweeView imageView, String avatarUrl) {
        imageView.setImageURI(Uri.parse(avatarUrl + "?w=200&q=30"));
    }

    public static void loadCircleImageWithBorder(SimpleDraweeView imageView, String userName, String avatarUrl) {
        loadCircleImage(imageView, userName, avatarUrl, R.color.white, 1f);
    }

    public static void loadCircleImage(SimpleDraweeView imageView, String userName, String avatarUrl, int borderColor, float borderWidth) {
        setImageBorder(imageView, borderColor, borderWidth);
        loadCircleImage(imageView, userName, avatarUrl);
    }

    public static void setImageBorder(SimpleDraweeView imageView, int borderColor, float borderWidth) {
        GenericDraweeHierarchy hierarchy = imageView.getHierarchy();
        RoundingParams roundingParams = new RoundingParams();
        // borderColor is a colour resource id, resolved through the view's context, and not an
        // ARGB value. borderWidth goes through ScreenUtils.dip2px; for example,
        // loadCircleImageWithBorder passes R.color.white and 1f.
        roundingParams.setBorder(ContextCompat.getColor(imageView.getContext(), borderColor), ScreenUtils.dip2px(imageView.getContext(), borderWidth));
        // Round-as-circle clips the image to a circle, and the border is drawn along that circle.
        roundingParams.setRoundAsCircle(true);
        hierarchy.setRoundingParams(roundingParams);
        imageView.setHierarchy(hierarchy);
    }

    public static void loadCircleImage(SimpleDraweeView imageView, String avatarUrl, @DrawableRes int placeHolderImgResId) {
        Drawable placeholderImage = ContextCompat.getDrawable(imageView.getContext(), placeHolderImgResId);
        loadCircleImageWithDrawable(imageView, avatarUrl, placeholderImage);
    }

    public static void loadCircleImage(SimpleDraweeView imageView, String userName, String avatarUrl) {
        loadCircleImageWidthDefaultImg(imageView, avatarUrl);
    }

    public static void loadCircleImage(SimpleDraweeView imageView, String avatarUrl) {
        loadCircleImageWidthDefaultImg(imageView, avatarUrl);
    }

    public static void loadCircleImageWidthDefaultImg(SimpleDraweeView imageView, String avatarUrl) {
        // The loadCircleImage overloads that take no placeholder argument end here, with the
        // default circle avatar drawable.
        Drawable placeholderImage = ContextCompat.getDrawable(imageView.getContext(), R.drawable.icon_default_circle_avatar);
        loadCircleImageWithDrawable(imageView, avatarUrl, placeholderImage);
    }

    public static void loadCircleImageWithTextDrawable(SimpleDraweeView imageView, String userName, String avatarUrl) {
        // getMeasuredWidth is 0 until the view has been measured, so a call before layout yields a
        // zero-sized drawable with font size 0.
        final int width = imageView.getMeasuredWidth();
        TextDrawable placeholderImage = getTextDrawable(imageView.getContext(), width, userName);
        loadCircleImageWithDrawable(imageView, avatarUrl, placeholderImage);
    }

    public static void loadCircleImageWithDrawable(final SimpleDraweeView imageView, String avatarUrl, final Drawable placeholderImage) {
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(StringUtils.isFilePath(avatarUrl) ? "file://" + avatarUrl : avatarUrl + "?w=200&q=30"))
                .setAutoRotateEnabled(true)
                .build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setImageRequest(request).setOldController(imageView.getController()).build();
        imageView.setController(controller);
        // The placeholder, failure and retry slots all get the same drawable, and they are set on
        // the next pre-draw pass rather than right away.
        imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first so that it runs only once, and it returns true
                // so the pending draw goes ahead.
                imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                imageView.getHierarchy().setPlaceholderImage(placeholderImage);
                imageView.getHierarchy().setFailureImage(placeholderImage);
                imageView.getHierarchy().setRetryImage(placeholderImage);
                return true;
            }
        });
    }

    protected static TextDrawable getTextDrawable(final Context context, final int width, final String userName) {
        // The background colour depends only on the name, so the same name always gets the same
        // colour.
        String color = generateHexString(context, userName);

        // The drawable is square, width by width, with a font size of a quarter of the width: a
        // 160 px view gives 40 px white text, with a white border of 2 around the round
        // background.
        TextDrawable drawable = TextDrawable.builder().beginConfig()
                .textColor(Color.WHITE)
                .width(width)
                .height(width)
                .fontSize(width / 4)
                .withBorder(2)
                .borderColor(Color.WHITE)
                .endConfig()
                .buildRound(getDisplayName(userName), Color.parseColor(color));
        return drawable;
    }



    protected static String getDisplayName(String userName) {
        String trimName;
        if (TextUtils.isEmpty(userName)) {
            trimName = "";
        } else {
            trimName = trim(userName);
            // Names longer than two characters are cut to two. If any character falls in the range
            // isChineseChar checks, the last two characters are kept; otherwise the first two are
            // kept, so "Alice" shows "Al". Shorter names stay whole after trimming.
            boolean isChinese = isChineseChar(trimName);
            int nameLength = trimName.length();
            if (nameLength > 2) {
                if (isChinese) {
                    trimName = trimName.substring(nameLength - 2, nameLength);
                } else {
                    trimName = trimName.substring(0, 2);
                }
            }
        }
        return trimName;
    }



    protected static String trim(String str) {
        // Strips leading and trailing characters whose code is at or below the space character,
        // which covers control characters as well. When nothing is stripped, the original string
        // object is returned.
        int end = str.length();
        int start = 0;
        int offset = 0;
        char[] chars = str.toCharArray();
        while ((start < end) && (chars[(offset + start)] <= ' ')) {
            start++;
        }
        while ((start < end) && (chars[(offset + end - 1)] <= ' ')) {
            end--;
        }
        return (start > 0) || (end < str.length()) ? str.substring(start, end) : str;
    }

    protected static boolean isChineseChar(String str) {
        boolean temp = false;
        // Returns true when at least one character anywhere in str lies between U+4E00 and U+9FA5,
        // so a mixed Latin and CJK name also counts.
        Pattern pattern = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            temp = true;
        }
        return temp;
    }

    protected static String generateHexString(final Context context, String name) {

        // Entries hold hex digits without '#'; the '#' is added below before Color.parseColor
        // reads the value. The array needs at least one entry, because an empty one fails on
        // colors[0] or on the modulo by zero.
        final String[] colors = context.getResources().getStringArray(R.array.avatar_color);

        final String hexColor;
        if (TextUtils.isEmpty(name)) {
            hexColor = "#" + colors[0];
        } else {
            final int length = colors.length;
            byte[] bytes = name.getBytes();
            int result = 0;
            // Each byte is summed as an unsigned value from 0 to 255, and the sum is taken modulo
            // the array length. For example, "ab" gives 97 + 98 = 195, and with 5 colours 195 % 5
            // = 0 picks the first one. getBytes uses the default charset, so a non-ASCII character
            // adds several bytes.
            for (int i = 0; i < bytes.length; i++) {
                result += bytes[i] & 0xff;
            }
            final int index = result % length;
            hexColor = "#" + colors[index];
        }
        return hexColor;

    }


}
