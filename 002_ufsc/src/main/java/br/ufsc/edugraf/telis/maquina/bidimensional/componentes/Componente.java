package br.ufsc.edugraf.telis.maquina.bidimensional.componentes;

import br.ufsc.edugraf.telis.maquina.bidimensional.CursorAWT;

import java.awt.Component;

// a classe base para componentes de manipula??o da interface
abstract public class Componente
{
   // atributos	
   // o nome do componente no c?digo
   public String nome = null;

   // a coordenada x em escala virtual
   protected int x = 0;

   // a coordenada y em escala virtual
   protected int y = 0;

   // a largura em escala virtual
   public int largura = 0;

   // a altura em escala virtual
   public int altura = 0;

   // o componente real associado ao objeto-sombra
   public Component compReal = null;

   // o cursor virtual que controla a manipula??o do componente
   public CursorAWT cursor = null;


   // m?todos	
   public int x()
   {
      // x and y are protected, so code outside the package reads the virtual coordinates only
      // through x() and y().
      return x;
   }

   public int y()
   {
      return y;
   }
}
