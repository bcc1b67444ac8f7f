/*
 * Builds three fixed catalogs of remote media clips, each made of a list of thumbnail image URLs
 * and a list of video URLs kept in the same order. The constructor fills all six string lists from
 * hard-coded literals. It then wraps each thumbnail list with its matching video list in one
 * MediaPair and stores that pair in a group list. Once the constructor returns, nothing in the
 * class changes its state again. The three getters give callers those group lists, and the pairing
 * rests on one rule: index i of a thumbnail list and index i of its video list describe the same
 * clip.
 */
package com.cymeren.wallpaperborders;

import java.util.ArrayList;

/**
 * Has no inputs, does no I/O and fetches nothing from the network, since the URLs are only strings
 * here. Each new instance repeats the whole setup and gets its own six string lists and three
 * group lists. The literals themselves are shared string constants.
 */
public class VideoBorderCatalog {

    /**
     * Once the constructor returns, each group list holds exactly one MediaPair, at index 0. The
     * getters return these same list objects, so whatever a caller adds or removes is what every
     * later caller sees on this instance.
     */
    private ArrayList<MediaPair> secondGroup = new ArrayList<>();
    private ArrayList<MediaPair> thirdGroup = new ArrayList<>();
    private ArrayList<MediaPair> firstGroup = new ArrayList<>();

    /**
     * Thumbnail and video lists are matched by position, not by any key. Each thumbnail name is
     * its video's name with a "mini_" prefix and a .jpg extension in place of .mp4. The list pairs
     * hold 48/48, 19/19 and 49/49 entries.
     */
    private ArrayList<String> firstThumbs= new ArrayList<>();
    private ArrayList<String> firstVideos= new ArrayList<>();
    private ArrayList<String> secondThumbs= new ArrayList<>();
    private ArrayList<String> secondVideos= new ArrayList<>();
    private ArrayList<String> thirdThumbs= new ArrayList<>();
    private ArrayList<String> thirdVideos= new ArrayList<>();

    public VideoBorderCatalog() {
        // All six populate calls run before any of the add calls. That way each MediaPair is built
        // from lists that are already complete, however MediaPair stores what it receives. The
        // populate calls have no dependencies on each other.
        populateFirstThumbs();
        populateFirstVideos();
        populateSecondThumbs();
        populateSecondVideos();
        populateThirdThumbs();
        populateThirdVideos();
        // Each add method runs only here, once, which is why each group ends with size 1. Calling
        // one of them again would append a second pair to that group rather than replace the
        // first.
        addFirstGroup();
        addSecondGroup();
        addThirdGroup();

    }

    /**
     * The thumbnail list goes first and the video list second. Both arguments are
     * ArrayList<String>, so swapping them still compiles and would silently pair the lists the
     * wrong way round. The order must follow MediaPair's constructor parameters.
     */
    private void addFirstGroup() {
        firstGroup.add(new MediaPair(firstThumbs,firstVideos));
    }

    /**
     * Follows the same argument order as the first group: thumbnails, then videos.
     */
    private void addSecondGroup() {
        secondGroup.add(new MediaPair(secondThumbs,secondVideos));
    }
    /**
     * Uses the same argument order as the other two groups. Its lists are the last ones filled by
     * the constructor.
     */
    private void addThirdGroup() {
        thirdGroup.add(new MediaPair(thirdThumbs,thirdVideos));
    }

    /**
     * Appends 48 thumbnail URLs in order, and that order is also the order of the clips within the
     * first group. For example, index 0 here and index 0 of firstVideos share the name ending in
     * 145754_fhd. Any entry added, removed or moved here must get the same change at the same
     * index in populateFirstVideos.
     */
    private void populateFirstThumbs() {

        firstThumbs.add("http://clips.example/mini_06c54b63b1_145754_fhd.jpg");

        firstThumbs.add("http://clips.example/mini_4dff5d92d1_3806844_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_17a2ba69e1_2782821_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_1615647fe1_8250_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_22b7d023f1_1042501_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_2ef24829f1_3325963_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_6447028041_1269166_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_76a7709bf1_2027068_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_8d17d072b1_3630061_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_b7a78375e1_1477478_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_f08fc1a241_306258_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_02027b6c41_785631_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_07aa7aaf71_108161_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_0be6a0c071_2668445_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_0d22387ac1_416325_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_1053167741_8113_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_1299e2cd81_7517_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_1350eb6751_7497_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_13998253c1_1550152_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_17ff9ff081_3743726_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_18301d3841_3780774_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_18c1b7f0f1_7885_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_19b69cf861_7813_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_1dda227c01_384590_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_1ddd667fe1_572844_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_1e470847f1_827857_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_1f3e791971_575969_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_21a99426c1_8140_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_22620c0f11_3812218_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_23cdba9921_516371_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_24d820d1b1_3765409_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_27adbcf581_349812_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_297dd0e601_482085_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_2a1c9b9161_346358_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_2caf474fd1_535172_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_2e24d59731_62856_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_2fd9d4c3b1_7882_fhd.jpg");

        firstThumbs.add("http://clips.example/mini_31bb0ec041_1157523_fhd.jpg");

        firstThumbs.add("http://clips.example/mini_3281f683b1_3278846_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_34d631ed31_3001019_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_366ed2e2e1_321859_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_36b5166231_560663_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_3a7b25ce01_138112_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_3d9cf3e461_2813404_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_3dc5e96351_186868_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_4c6598c9e1_112751_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_541f096a51_3778424_fhd.jpg");
        firstThumbs.add("http://clips.example/mini_54b15c7d81_3782672_fhd.jpg");


    }



    /**
     * Appends the 48 video URLs for the first group, in the same order as populateFirstThumbs.
     * Inserting or deleting an entry in only one of the two lists shifts every later pairing by
     * one. The lists would then also differ in length.
     */
    private void populateFirstVideos() {


        firstVideos.add("http://clips.example/06c54b63b1_145754_fhd.mp4");
        firstVideos.add("http://clips.example/4dff5d92d1_3806844_fhd.mp4");
        firstVideos.add("http://clips.example/17a2ba69e1_2782821_fhd.mp4");
        firstVideos.add("http://clips.example/1615647fe1_8250_fhd.mp4");
        firstVideos.add("http://clips.example/22b7d023f1_1042501_fhd.mp4");
        firstVideos.add("http://clips.example/2ef24829f1_3325963_fhd.mp4");
        firstVideos.add("http://clips.example/6447028041_1269166_fhd.mp4");
        firstVideos.add("http://clips.example/76a7709bf1_2027068_fhd.mp4");
        firstVideos.add("http://clips.example/8d17d072b1_3630061_fhd.mp4");
        firstVideos.add("http://clips.example/b7a78375e1_1477478_fhd.mp4");
        firstVideos.add("http://clips.example/f08fc1a241_306258_fhd.mp4");
        firstVideos.add("http://clips.example/02027b6c41_785631_fhd.mp4");
        firstVideos.add("http://clips.example/07aa7aaf71_108161_fhd.mp4");
        firstVideos.add("http://clips.example/0be6a0c071_2668445_fhd.mp4");
        firstVideos.add("http://clips.example/0d22387ac1_416325_fhd.mp4");
        firstVideos.add("http://clips.example/1053167741_8113_fhd.mp4");
        firstVideos.add("http://clips.example/1299e2cd81_7517_fhd.mp4");
        firstVideos.add("http://clips.example/1350eb6751_7497_fhd.mp4");
        firstVideos.add("http://clips.example/13998253c1_1550152_fhd.mp4");
        firstVideos.add("http://clips.example/17ff9ff081_3743726_fhd.mp4");
        firstVideos.add("http://clips.example/18301d3841_3780774_fhd.mp4");
        firstVideos.add("http://clips.example/18c1b7f0f1_7885_fhd.mp4");
        firstVideos.add("http://clips.example/19b69cf861_7813_fhd.mp4");
        firstVideos.add("http://clips.example/1dda227c01_384590_fhd.mp4");
        firstVideos.add("http://clips.example/1ddd667fe1_572844_fhd.mp4");
        firstVideos.add("http://clips.example/1e470847f1_827857_fhd.mp4");
        firstVideos.add("http://clips.example/1f3e791971_575969_fhd.mp4");
        firstVideos.add("http://clips.example/21a99426c1_8140_fhd.mp4");
        firstVideos.add("http://clips.example/22620c0f11_3812218_fhd.mp4");
        firstVideos.add("http://clips.example/23cdba9921_516371_fhd.mp4");
        firstVideos.add("http://clips.example/24d820d1b1_3765409_fhd.mp4");
        firstVideos.add("http://clips.example/27adbcf581_349812_fhd.mp4");
        firstVideos.add("http://clips.example/297dd0e601_482085_fhd.mp4");
        firstVideos.add("http://clips.example/2a1c9b9161_346358_fhd.mp4");
        firstVideos.add("http://clips.example/2caf474fd1_535172_fhd.mp4");
        firstVideos.add("http://clips.example/2e24d59731_62856_fhd.mp4");
        firstVideos.add("http://clips.example/2fd9d4c3b1_7882_fhd.mp4");
        firstVideos.add("http://clips.example/31bb0ec041_1157523_fhd.mp4");
        firstVideos.add("http://clips.example/3281f683b1_3278846_fhd.mp4");
        firstVideos.add("http://clips.example/34d631ed31_3001019_fhd.mp4");
        firstVideos.add("http://clips.example/366ed2e2e1_321859_fhd.mp4");
        firstVideos.add("http://clips.example/36b5166231_560663_fhd.mp4");
        firstVideos.add("http://clips.example/3a7b25ce01_138112_fhd.mp4");
        firstVideos.add("http://clips.example/3d9cf3e461_2813404_fhd.mp4");
        firstVideos.add("http://clips.example/3dc5e96351_186868_fhd.mp4");
        firstVideos.add("http://clips.example/4c6598c9e1_112751_fhd.mp4");
        firstVideos.add("http://clips.example/541f096a51_3778424_fhd.mp4");
        firstVideos.add("http://clips.example/54b15c7d81_3782672_fhd.mp4");
    }

    /**
     * Appends the 19 thumbnail URLs of the second group. Each one lines up by index with
     * populateSecondVideos: index 18, the last entry, pairs with the last video there.
     */
    private void populateSecondThumbs() {
        secondThumbs.add("http://clips.example/mini_1abe1d1551_3169116_fhd.jpg");
        secondThumbs.add("http://clips.example/mini_21a9d9ae71_3454473_fhd.jpg");
        secondThumbs.add("http://clips.example/mini_31280dd241_3388822_fhd.jpg");
        secondThumbs.add("http://clips.example/mini_300bfd57a1_3473212_fhd.jpg");
        secondThumbs.add("http://clips.example/mini_d025463dd1_3475040_fhd.jpg");
        secondThumbs.add("http://clips.example/mini_861eede411_3662376_fhd.jpg");
        secondThumbs.add("http://clips.example/mini_4ea2913cd1_3617168_fhd.jpg");
        secondThumbs.add("http://clips.example/mini_650397be51_3464125_fhd.jpg");
        secondThumbs.add("http://clips.example/mini_73d21de0f1_3458886_fhd.jpg");
        secondThumbs.add("http://clips.example/mini_84736ace81_3456757_fhd.jpg");
        secondThumbs.add("http://clips.example/mini_9be12afdb1_3480414_fhd.jpg");
        secondThumbs.add("http://clips.example/mini_a3fa907f11_3459531_fhd.jpg");
        secondThumbs.add("http://clips.example/mini_6c4256f161_2874220_fhd.jpg");
        secondThumbs.add("http://clips.example/mini_388ab0b641_3323973_fhd.jpg");
        secondThumbs.add("http://clips.example/mini_80c64a4011_3453879_fhd.jpg");
        secondThumbs.add("http://clips.example/mini_311d6b7c41_3471211_fhd.jpg");
        secondThumbs.add("http://clips.example/mini_6451a31541_3460570_fhd.jpg");
        secondThumbs.add("http://clips.example/mini_6472b43251_3462104_fhd.jpg");
        secondThumbs.add("http://clips.example/mini_67b960e801_2905444_fhd.jpg");

    }

    /**
     * Appends the 19 second-group videos in the same order as their thumbnails. The list must stay
     * the same length as secondThumbs so that every index has both a thumbnail and a video.
     */
    private void populateSecondVideos() {

        secondVideos.add("http://clips.example/1abe1d1551_3169116_fhd.mp4");
        secondVideos.add("http://clips.example/21a9d9ae71_3454473_fhd.mp4");
        secondVideos.add("http://clips.example/31280dd241_3388822_fhd.mp4");
        secondVideos.add("http://clips.example/300bfd57a1_3473212_fhd.mp4");
        secondVideos.add("http://clips.example/d025463dd1_3475040_fhd.mp4");
        secondVideos.add("http://clips.example/861eede411_3662376_fhd.mp4");
        secondVideos.add("http://clips.example/4ea2913cd1_3617168_fhd.mp4");
        secondVideos.add("http://clips.example/650397be51_3464125_fhd.mp4");
        secondVideos.add("http://clips.example/73d21de0f1_3458886_fhd.mp4");
        secondVideos.add("http://clips.example/84736ace81_3456757_fhd.mp4");
        secondVideos.add("http://clips.example/9be12afdb1_3480414_fhd.mp4");
        secondVideos.add("http://clips.example/a3fa907f11_3459531_fhd.mp4");
        secondVideos.add("http://clips.example/6c4256f161_2874220_fhd.mp4");
        secondVideos.add("http://clips.example/388ab0b641_3323973_fhd.mp4");
        secondVideos.add("http://clips.example/80c64a4011_3453879_fhd.mp4");
        secondVideos.add("http://clips.example/311d6b7c41_3471211_fhd.mp4");
        secondVideos.add("http://clips.example/6451a31541_3460570_fhd.mp4");
        secondVideos.add("http://clips.example/6472b43251_3462104_fhd.mp4");
        secondVideos.add("http://clips.example/67b960e801_2905444_fhd.mp4");

    }

    /**
     * Appends the 49 thumbnail URLs of the third group. One clip appears twice, at indices 22 and
     * 35, and populateThirdVideos lists it at the same two indices. ArrayList keeps both copies,
     * so positions stay aligned. Dropping one copy means removing it from both lists at the same
     * index.
     */
    private void populateThirdThumbs() {



        thirdThumbs.add("http://clips.example/mini_e953a15401_2089388_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_8935066d41_1339133_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_4d57e1fe11_2673272_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_ceeb390c41_1579181_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_f8507a6a71_7993_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_fe12e53eb1_7996_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_0ac4419901_134971_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_2c9a878151_3156798_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_68ca4acd71_569874_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_dc5c13ee71_564051_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_4ea4049a01_7666_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_59f9ce2981_914033_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_576fa75441_577204_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_08b339a421_2679926_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_547c613d81_3325621_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_cf96d2f7f1_2120948_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_e6d54a2171_3313011_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_75f97d8a11_7684_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_5b2a603f01_7821_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_70229d1e61_368702_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_fcc4f86711_3029095_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_f6790df021_3282492_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_a87e890071_89439_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_f945622291_363112_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_19d0d194f1_596022_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_32ca35c9d1_363360_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_d51d89ced1_8491_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_948b4a0701_357785_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_c3b7a80901_2351377_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_f1dc16aeb1_517508_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_f8dea81411_593243_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_8d377d43f1_3350991_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_a22fbf6581_7442_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_138fef2821_8121_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_6495bfaf01_944450_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_a87e890071_89439_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_d5c8db2ef1_2568913_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_75d34631e1_3172553_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_79ea0aaa21_3344486_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_0670cac311_7698_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_1053531bb1_61920_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_112d261c31_3811135_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_1f1e6778f1_196427_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_3a90b5f191_3356482_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_32e1efcde1_7696_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_6a944d3cb1_2791864_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_844b2df6d1_69518_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_99ee403041_374140_fhd.jpg");
        thirdThumbs.add("http://clips.example/mini_583af73271_8061_fhd.jpg");

    }

    /**
     * Appends the 49 third-group videos in thumbnail order, including the same clip at indices 22
     * and 35. Its length must match thirdThumbs for the position-based pairing to hold.
     */
    private void populateThirdVideos() {

        thirdVideos.add("http://clips.example/e953a15401_2089388_fhd.mp4");
        thirdVideos.add("http://clips.example/8935066d41_1339133_fhd.mp4");
        thirdVideos.add("http://clips.example/4d57e1fe11_2673272_fhd.mp4");
        thirdVideos.add("http://clips.example/ceeb390c41_1579181_fhd.mp4");
        thirdVideos.add("http://clips.example/f8507a6a71_7993_fhd.mp4");
        thirdVideos.add("http://clips.example/fe12e53eb1_7996_fhd.mp4");
        thirdVideos.add("http://clips.example/0ac4419901_134971_fhd.mp4");
        thirdVideos.add("http://clips.example/2c9a878151_3156798_fhd.mp4");
        thirdVideos.add("http://clips.example/68ca4acd71_569874_fhd.mp4");
        thirdVideos.add("http://clips.example/dc5c13ee71_564051_fhd.mp4");
        thirdVideos.add("http://clips.example/4ea4049a01_7666_fhd.mp4");
        thirdVideos.add("http://clips.example/59f9ce2981_914033_fhd.mp4");
        thirdVideos.add("http://clips.example/576fa75441_577204_fhd.mp4");
        thirdVideos.add("http://clips.example/08b339a421_2679926_fhd.mp4");
        thirdVideos.add("http://clips.example/547c613d81_3325621_fhd.mp4");
        thirdVideos.add("http://clips.example/cf96d2f7f1_2120948_fhd.mp4");
        thirdVideos.add("http://clips.example/e6d54a2171_3313011_fhd.mp4");
        thirdVideos.add("http://clips.example/75f97d8a11_7684_fhd.mp4");
        thirdVideos.add("http://clips.example/5b2a603f01_7821_fhd.mp4");
        thirdVideos.add("http://clips.example/70229d1e61_368702_fhd.mp4");
        thirdVideos.add("http://clips.example/fcc4f86711_3029095_fhd.mp4");
        thirdVideos.add("http://clips.example/f6790df021_3282492_fhd.mp4");
        thirdVideos.add("http://clips.example/a87e890071_89439_fhd.mp4");
        thirdVideos.add("http://clips.example/f945622291_363112_fhd.mp4");
        thirdVideos.add("http://clips.example/19d0d194f1_596022_fhd.mp4");
        thirdVideos.add("http://clips.example/32ca35c9d1_363360_fhd.mp4");
        thirdVideos.add("http://clips.example/d51d89ced1_8491_fhd.mp4");
        thirdVideos.add("http://clips.example/948b4a0701_357785_fhd.mp4");
        thirdVideos.add("http://clips.example/c3b7a80901_2351377_fhd.mp4");
        thirdVideos.add("http://clips.example/f1dc16aeb1_517508_fhd.mp4");
        thirdVideos.add("http://clips.example/f8dea81411_593243_fhd.mp4");
        thirdVideos.add("http://clips.example/8d377d43f1_3350991_fhd.mp4");
        thirdVideos.add("http://clips.example/a22fbf6581_7442_fhd.mp4");
        thirdVideos.add("http://clips.example/138fef2821_8121_fhd.mp4");
        thirdVideos.add("http://clips.example/6495bfaf01_944450_fhd.mp4");
        thirdVideos.add("http://clips.example/a87e890071_89439_fhd.mp4");
        thirdVideos.add("http://clips.example/d5c8db2ef1_2568913_fhd.mp4");
        thirdVideos.add("http://clips.example/75d34631e1_3172553_fhd.mp4");
        thirdVideos.add("http://clips.example/79ea0aaa21_3344486_fhd.mp4");
        thirdVideos.add("http://clips.example/0670cac311_7698_fhd.mp4");
        thirdVideos.add("http://clips.example/1053531bb1_61920_fhd.mp4");
        thirdVideos.add("http://clips.example/112d261c31_3811135_fhd.mp4");
        thirdVideos.add("http://clips.example/1f1e6778f1_196427_fhd.mp4");
        thirdVideos.add("http://clips.example/3a90b5f191_3356482_fhd.mp4");
        thirdVideos.add("http://clips.example/32e1efcde1_7696_fhd.mp4");
        thirdVideos.add("http://clips.example/6a944d3cb1_2791864_fhd.mp4");
        thirdVideos.add("http://clips.example/844b2df6d1_69518_fhd.mp4");
        thirdVideos.add("http://clips.example/99ee403041_374140_fhd.mp4");
        thirdVideos.add("http://clips.example/583af73271_8061_fhd.mp4");
    }

    /**
     * Returns the field itself, not a copy. The list holds the single pair built from the second
     * thumbnail and video lists, so callers normally read element 0. Any change a caller makes to
     * the list is seen by every later caller of this getter on the same instance.
     */
    public ArrayList<MediaPair> getSecondGroup() {
        return secondGroup;
    }

    /**
     * Returns the live third-group list, whose only element after construction is the pair of the
     * 49 third-group thumbnails and videos. Changes made through the returned reference stay in
     * this catalog.
     */
    public ArrayList<MediaPair> getThirdGroup() {
        return thirdGroup;
    }


    /**
     * Returns the live first-group list, which holds one pair over the 48 first-group thumbnails
     * and videos. As with the other getters, the list is shared with the caller rather than
     * copied.
     */
    public ArrayList<MediaPair> getFirstGroup() {
        return firstGroup;
    }
}
