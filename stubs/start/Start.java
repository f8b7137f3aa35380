// The start, playing Forge's part: loads the mod, then plays a short scene on a server level and prints what
// happens. The tests set their scenes with its helpers.
package start;

import com.Polarice3.Goety.common.entities.ally.Summoned;
import com.Polarice3.Goety.utils.MobUtil;
import com.Polarice3.Goety.utils.SEHelper;
import com.example.noarmor.NoArmorMod;
import com.example.noarmor.item.ModItems;
import com.example.noarmor.item.WarlockBattleSashItem;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.registries.ForgeRegistries;
import top.theillusivec4.curios.api.CuriosApi;

public class Start {
    // Types whose max health, attack and armor score as a guard, an elite and an ace servant, a zombie, a boss and a cow.
    public static final EntityType<Summoned> GUARD = new EntityType<>((t, l) -> stats(new Summoned(t, l), 20, 3, 2)),
            ELITE = new EntityType<>((t, l) -> stats(new Summoned(t, l), 60, 12, 8)),
            ACE = new EntityType<>((t, l) -> stats(new Summoned(t, l), 150, 25, 15));
    public static final EntityType<Mob> ZOMBIE = new EntityType<>((t, l) -> stats(new Monster(t, l), 20, 3, 2)),
            WITHER = new EntityType<>((t, l) -> stats(new Monster(t, l), 300, 12, 4), Tags.EntityTypes.BOSSES),
            COW = new EntityType<>((t, l) -> stats(new Mob(t, l), 10, 0, 0));
    private static FMLModContainer mod;

    static class Monster extends Mob implements Enemy {
        Monster(EntityType<? extends Mob> type, Level level) { super(type, level); }
    }

    public static FMLModContainer load() throws Exception {
        if (mod == null) {
            mod = new FMLModContainer(NoArmorMod.class);
            ForgeRegistries.ENTITY_TYPES.register("goety:zombie_servant", GUARD);
            ForgeRegistries.ENTITY_TYPES.register("goety:vindicator_servant", ELITE);
            ForgeRegistries.ENTITY_TYPES.register("goety:redstone_golem", ACE);
            ForgeRegistries.ENTITY_TYPES.register("minecraft:zombie", ZOMBIE);
            ForgeRegistries.ENTITY_TYPES.register("minecraft:wither", WITHER);
        }
        return mod;
    }

    public static ServerPlayer player(int souls, boolean sash) {
        ServerLevel level = new MinecraftServer().m_129783_();
        level.gameTime = 24000;
        ServerPlayer player = new ServerPlayer(level);
        level.m_7967_(player);
        Minecraft.m_91087_().player = player;
        if (sash) CuriosApi.equip(player, "belt", new ItemStack(ModItems.WARLOCK_BATTLE_SASH.get()));
        SEHelper.increaseSouls(player, souls);
        return player;
    }

    private static <T extends Mob> T stats(T mob, double health, double attack, double armor) {
        mob.setAttribute(Attributes.f_22276_, health);
        mob.setAttribute(Attributes.f_22281_, attack);
        mob.setAttribute(Attributes.f_22284_, armor);
        mob.m_21153_((float) health);
        return mob;
    }

    public static <T extends Mob> T spawn(EntityType<T> type, Player player, LivingEntity owner, double x) {
        T mob = type.m_20615_(player.m_9236_());
        mob.m_6034_(x, 0, 0);
        if (owner != null) ((Summoned) mob).setTrueOwner(owner);
        player.m_9236_().m_7967_(mob);
        return mob;
    }

    /**
     * Fires one key click and then a single client tick end event, where Forge posts both a start
     * and an end phase every tick.
     */
    public static void press(int keyCode) {
        KeyMapping.click(keyCode);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public static void main(String[] args) throws Exception {
        load().tabs.forEach(tab -> System.out.println("Creative tab " + tab.getTabKey().location() + ": "
                + tab.items.stream().map(item -> new ItemStack(item).m_41786_().getString()).toList()));
        KeyMapping.ALL.forEach(key -> System.out.println(Component.m_237115_(key.name).getString() + ": key code " + key.keyCode));

        ServerPlayer player = player(100, true), other = player(0, false);
        Minecraft.m_91087_().player = player;
        spawn(GUARD, player, player, 2);
        spawn(ELITE, player, player, -2);
        spawn(ACE, player, player, 3);
        spawn(GUARD, player, other, 1);
        spawn(ZOMBIE, player, null, -1);
        spawn(GUARD, player, player, 10);
        System.out.println("\nThe player wears the sash, among " + around(player));
        press(61);
        System.out.println("Pressed '=', left are " + around(player));
        spawn(WITHER, player, null, 3);
        player.m_21153_(4);
        // Only the end phase of one player tick is posted, with no server tick around it.
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        System.out.println("A wither comes, health 4 of 20, player tick: souls " + SEHelper.getSoulAmountInt(player) + ", around " + around(player));

        player.shiftKeyDown = true;
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(player, new ItemStack(ModItems.ALLSUMMON_HORN.get())));
        System.out.println("\nSneaking left click in the air with the horn: " + Minecraft.m_91087_().screen);
        boolean canceled = MinecraftForge.EVENT_BUS.post(
                new PlayerInteractEvent.LeftClickBlock(player, new ItemStack(ModItems.ENCHANTMENT_SPREADER.get())));
        System.out.println("Left click on a block with the spreader: canceled " + canceled + ", "
                + player.containerMenu.getClass().getSimpleName() + ", " + Minecraft.m_91087_().screen);

        ItemStack sash = WarlockBattleSashItem.findEquippedSash(player);
        List<Component> tooltip = new ArrayList<>();
        sash.m_41720_().m_7373_(sash, player.m_9236_(), tooltip, null);
        System.out.println("\nThe sash's tooltip:");
        tooltip.forEach(line -> System.out.println("  " + line.getString()));
    }

    private static List<String> around(Player player) {
        return player.m_9236_().entities.stream().filter(e -> e != player).map(e -> ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()).path()
                + (MobUtil.getOwner(e) == player ? "(yours)" : "") + " x=" + e.m_20185_()).toList();
    }
}
