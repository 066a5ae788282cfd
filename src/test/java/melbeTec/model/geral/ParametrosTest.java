/*
 * Robolectric tests of the parameters singleton and of user access: a save and reload round trip,
 * the device part's change listeners, and module permissions per user. Before each test, the
 * private static sInstance is cleared by reflection, so Parametros.getInstace builds a fresh
 * object. After each test, the flags touched here are reset and the user is logged out, because
 * ControleAcesso is also a shared singleton.
 */
package melbeTec.model.geral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import br.com.syrotix.gourmet.controleacesso.gourmetMobileModulos;
import futura.android.basedados.br.BaseDados;
import futura.android.basedados.br.sistema.BaseCadastro;
import futura.android.geral.Tipos;
import melbeTec.bd.cadastro.ParametrosDB;
import melbeTec.controleacesso.ControleAcesso;

@RunWith(RobolectricTestRunner.class)
public class ParametrosTest {

    /** The parameters as a starting app has them, whatever an earlier test loaded (company, price table). */
    @Before
    public void comoOAplicativoInicia() throws Exception {
        // Reflection is needed because the field is private; for a static field, set takes null as
        // its target.
        Field instancia = Parametros.class.getDeclaredField("sInstance");
        instancia.setAccessible(true);
        instancia.set(null, null);
    }

    @After
    public void voltaAosPadroes() {
        Parametros parametros = Parametros.getInstace();
        parametros.setControla_usuarioInteger(ParametrosTipos.ControlaUsuarioTipo.NAO.ordinal());
        parametros.setCasasDecimais(2);
        parametros.setMultiEmpresa(false);
        parametros.setUsaConfigServidor(false);
        parametros.setTipoPedidoBaixaInteger(0);
        ControleAcesso.getInstance().logout();
    }

    @Test
    public void savedParametersComeBackFromAFreshLoadAndNoneStoredGivesNull() throws Exception {
        ParametrosDB db = ParametrosDB.getInstance();
        // With no parameters stored yet, the load returns null.
        assertNull(db.LoadParametros(RuntimeEnvironment.getApplication()));

        Parametros parametros = Parametros.getInstace();
        parametros.setCasasDecimais(3);
        parametros.setMultiEmpresa(true);
        parametros.setTipoPedidoBaixaInteger(Tipos.PedidoBaixaTipo.PDV_CONTROLE_CAIXA.ordinal());
        parametros.getInstanceDispositivo().setServidorPorta(9090);
        db.save(RuntimeEnvironment.getApplication(), parametros);

        // The saved values are changed in memory afterwards, so the asserts below pass only if the
        // load reads them back from the store.
        parametros.setCasasDecimais(2);
        parametros.setMultiEmpresa(false);
        parametros.setTipoPedidoBaixaInteger(0);
        parametros.getInstanceDispositivo().setServidorPorta(8080);

        // assertSame shows that the load fills and returns the existing singleton rather than a
        // new object.
        assertSame(parametros, db.LoadParametros(RuntimeEnvironment.getApplication()));
        assertEquals(3, (int) parametros.getCasasDecimais());
        // Three decimal places give three zeros after the point in the mask.
        assertEquals("#,##0.000", parametros.getCasasDecimaisMask());
        assertTrue(parametros.getMultiEmpresa());
        assertEquals(Tipos.PedidoBaixaTipo.PDV_CONTROLE_CAIXA, parametros.getTipoPedidoBaixa());
        assertEquals(9090, (int) parametros.getInstanceDispositivo().getServidorPorta());
        assertEquals("127.0.0.1", parametros.getInstanceDispositivo().getServidorIp());
    }

    @Test
    public void theDevicePartTellsItsListenersOfEachChangeByColumn() {
        List<String> mudancas = new ArrayList<>();
        ParametrosDispositivo dispositivo = Parametros.getInstace().getInstanceDispositivo();
        // Each notification is recorded as column=value.
        BaseCadastro.FieldOnChangeListener ouvinte = (nome, valor) -> mudancas.add(nome + "=" + valor);
        dispositivo.addFieldOnChangeListener(ouvinte);

        Parametros.getInstace().setUsaConfigServidor(true);
        // clearTrackers on this trackable does not detach the listener, because the change to
        // false after it is still reported.
        dispositivo.getUsaConfigServidorTrackable().clearTrackers();
        Parametros.getInstace().setUsaConfigServidor(false);
        // The baixa type is set through Parametros but reported by the device part, with the
        // type's description as the value.
        Parametros.getInstace().setTipoPedidoBaixaInteger(Tipos.PedidoBaixaTipo.PDV_CONTROLE_CAIXA.ordinal());

        dispositivo.removeFieldOnChangeListener(ouvinte);
        // After removal the change back to true is not recorded, so the list ends at three
        // entries.
        Parametros.getInstace().setUsaConfigServidor(true);
        assertEquals("[usa_config_servidor=true, usa_config_servidor=false, pedido_baixa_tipo=PDV com controle de caixa]", mudancas.toString());
    }

    @Test
    public void aUserIsAllowedOnlyTheModulesGivenToHimAndLogoutForgetsHim() throws Exception {
        SQLiteDatabase db = BaseDados.getInstance().getDb();
        // ANA may use only Mesa, and BETO has no module rows.
        db.execSQL("insert into sys_usuario(_id, nome, senha) values (1, 'ANA', '123'), (2, 'BETO', '456')");
        db.execSQL("insert into sys_modulo(_id, descricao, modulo) values (10, 'Mesa', 'SysModulo_Mesa'), (11, 'Delivery', 'SysModulo_Delivery')");
        db.execSQL("insert into sys_usuario_modulo(_id, fk_usuario, fk_modulo) values (1, 1, 10)");
        ControleAcesso acesso = ControleAcesso.getInstance();

        // Without user control, a module is allowed even with nobody logged in.
        assertTrue(acesso.permicao(gourmetMobileModulos.SysModulo_Delivery));
        Parametros.getInstace().setControla_usuarioInteger(ParametrosTipos.ControlaUsuarioTipo.SIM.ordinal());
        assertTrue(acesso.isControla_user());
        // With control on and no user logged in, Mesa is refused.
        assertFalse(acesso.permicao(gourmetMobileModulos.SysModulo_Mesa));

        List<String> logados = new ArrayList<>();
        acesso.setOnLogin(usuario -> logados.add(usuario.getNome()));
        // The name matches in lower case but the password must match exactly, and only the
        // successful login calls onLogin.
        assertFalse(acesso.login("ana", "999"));
        assertTrue(acesso.login("ana", "123"));
        assertEquals("[ANA]", logados.toString());
        assertTrue(acesso.permicao(gourmetMobileModulos.SysModulo_Mesa));
        assertFalse(acesso.permicao(gourmetMobileModulos.SysModulo_Delivery));

        // Logging in as BETO replaces ANA, so her Mesa right no longer applies.
        assertTrue(acesso.login("BETO", "456"));
        assertFalse(acesso.permicao(gourmetMobileModulos.SysModulo_Mesa));

        // After logout no user remains and the controlled module is refused.
        acesso.logout();
        assertNull(acesso.getUser_current());
        assertFalse(acesso.permicao(gourmetMobileModulos.SysModulo_Mesa));
    }
}
